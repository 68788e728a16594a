package swan.client.mini.app;

import com.baidu.baike.R;

/**
 * Resource ids of the mini-app host's subscribe-message sheet, grouped by type.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class LayoutRes2 {
        public static final int swan_app_subscribe_msg_dialog = R.layout.swan_app_subscribe_msg_dialog;
    }

    public static final class IdRes2 {
        public static final int swan_app_icon = R.id.swan_app_icon;
        public static final int auth_negative_button = R.id.auth_negative_button;
        public static final int auth_positive_button = R.id.auth_positive_button;
        public static final int swan_app_name = R.id.swan_app_name;
        public static final int tips = R.id.tips;
        public static final int template_title_layout = R.id.template_title_layout;
    }

    public static final class DimenRes2 {
        public static final int swan_app_template_title_padding = R.dimen.swan_app_template_title_padding;
    }

    public static final class AppColors {
        public static final int swan_app_msg_dialog_title = R.color.swan_app_msg_dialog_title;
    }

    public static final class DrawableRes2 {
        public static final int aiapps_subscribe_msg_selected = R.drawable.aiapps_subscribe_msg_selected;
        public static final int aiapps_subscribe_msg_unselected = R.drawable.aiapps_subscribe_msg_unselected;
    }
}
