package app;

import com.baidu.baike.R;

/**
 * Resource ids of the mini-app host's screens, grouped as their callers name them.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class FavorStrings {
        public static final int aiapps_single_page_fav = R.string.aiapps_single_page_fav;
        public static final int aiapps_single_page_fav_fail = R.string.aiapps_single_page_fav_fail;
        public static final int aiapps_cancel_single_page_fav = R.string.aiapps_cancel_single_page_fav;
        public static final int aiapps_cancel_single_page_fav_fail = R.string.aiapps_cancel_single_page_fav_fail;
    }

    public static final class style {
        public static final int toast_animation = R.style.toast_animation;
    }

    public static final class IdRes2 {
        public static final int clickable_toast_click_area = R.id.clickable_toast_click_area;
    }
}
