package app.util.device;

/**
 * 资源 id 常量
 */
public final class AppResources {


    /**
     * App 名字相关
     */
    public static final class AppStrings {

        /**
         * Reuses the util module's app_name string resource id.
         */
        public static final int app_name = com.baidu.util.R.string.app_name;

    }

}
