package app.bridge.config;

import com.baidu.util.R;

/**
 * A utility class for generated android resource IDs.
 */
public final class AppResources {

    public static final class StringIds {
        /**
         * Copies the resource id at class init, not the string text.
         */
        public static final int app_name = R.string.app_name;

    }

}
