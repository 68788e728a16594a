/*
 * Exposes the app name string resource id from the imported R class as a constant through a nested
 * holder class.
 */
package app.session;

import com.baidu.util.R;

/**
 * 应用资源
 */
public final class AppResources {

    public AppResources() {
    }

    /**
     * 字符串类型
     */
    public final static class StringResources {

        public StringResources() {
        }

        /**
         * 应用名称
         */
        public final static int app_name = R.string.app_name;
    }
}
