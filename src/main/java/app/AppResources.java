package app;

import com.baidu.baike.R;

/**
 * Resource ids of the mini-app host's screens, grouped as their callers name them.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class AppColors {
        public static final int aiapps_safe_dialog_btn_blue = R.color.aiapps_safe_dialog_btn_blue;
        public static final int aiapps_safe_dialog_btn_black = R.color.aiapps_safe_dialog_btn_black;
        public static final int aiapps_safe_dialog_message = R.color.aiapps_safe_dialog_message;
        public static final int aiapps_ssl_dialog_go_on_text_color = R.color.aiapps_ssl_dialog_go_on_text_color;
        public static final int swan_app_share_bar = R.color.swan_app_share_bar;
        public static final int swan_app_share_guide_text = R.color.swan_app_share_guide_text;
    }

    public static final class AppStrings {
        public static final int swan_app_webview_permissions_dialog_negbtn = R.string.swan_app_webview_permissions_dialog_negbtn;
        public static final int swan_app_webview_permissions_dialog_posbtn = R.string.swan_app_webview_permissions_dialog_posbtn;
    }

    public static final class AppDrawables {
        public static final int swan_app_share_logo = R.drawable.swan_app_share_logo;
    }

    public static final class ColorRes {
        public static final int aiapps_action_sheet_split_color = R.color.aiapps_action_sheet_split_color;
    }

    public static final class CommonColors {
        public static final int aiapps_dialog_gray = R.color.aiapps_dialog_gray;
    }

    public static final class CommonStrings {
        public static final int aiapps_cancel = R.string.aiapps_cancel;
        public static final int aiapps_confirm = R.string.aiapps_confirm;
        public static final int aiapps_confirm_text = R.string.aiapps_confirm_text;
    }

    public static final class DimenRes {
        public static final int aiapps_action_sheet_bottom_divider = R.dimen.aiapps_action_sheet_bottom_divider;
        public static final int aiapps_action_sheet_list_item = R.dimen.aiapps_action_sheet_list_item;
        public static final int aiapps_dialog_text_padding = R.dimen.aiapps_dialog_text_padding;
    }

    public static final class DrawableRes2 {
        public static final int aiapps_night_black_background_bg = R.drawable.aiapps_night_black_background_bg;
        public static final int swanapp_menu_bottom_mode_night_cover = R.drawable.swanapp_menu_bottom_mode_night_cover;
        public static final int swanapp_menu_center_mode_night_cover = R.drawable.swanapp_menu_center_mode_night_cover;
    }

    public static final class Drawables {
        public static final int aiapps_dialog_browser_security_bad = R.drawable.aiapps_dialog_browser_security_bad;
        public static final int aiapps_dialog_browser_security_good = R.drawable.aiapps_dialog_browser_security_good;
    }

    public static final class FavorStrings {
        public static final int aiapps_cancel_single_page_fav = R.string.aiapps_cancel_single_page_fav;
        public static final int aiapps_cancel_single_page_fav_fail = R.string.aiapps_cancel_single_page_fav_fail;
        public static final int aiapps_single_page_fav = R.string.aiapps_single_page_fav;
        public static final int aiapps_single_page_fav_fail = R.string.aiapps_single_page_fav_fail;
    }

    public static final class IdRes2 {
        public static final int swanapp_obtain_stability_data_btn = R.id.swanapp_obtain_stability_data_btn;
        public static final int ai_apps_fragment_base_view = R.id.ai_apps_fragment_base_view;
        public static final int ai_apps_fragment_content = R.id.ai_apps_fragment_content;
        public static final int title_shadow = R.id.title_shadow;
        public static final int immersion_custom_statusbar_view = R.id.immersion_custom_statusbar_view;
        public static final int swan_app_half_screen_container = R.id.swan_app_half_screen_container;
        public static final int swan_app_half_activity_mask = R.id.swan_app_half_activity_mask;
        public static final int btn_panel = R.id.btn_panel;
        public static final int close_btn = R.id.close_btn;
        public static final int keyboard_grid_view = R.id.keyboard_grid_view;
        public static final int clickable_toast_click_area = R.id.clickable_toast_click_area;
        public static final int dialog_customPanel = R.id.dialog_customPanel;
        public static final int dialog_custom_content = R.id.dialog_custom_content;
        public static final int dialog_root = R.id.dialog_root;
        public static final int hv_btn_content = R.id.hv_btn_content;
        public static final int hv_btn_subtext = R.id.hv_btn_subtext;
        public static final int hv_btn_text = R.id.hv_btn_text;
        public static final int hv_content = R.id.hv_content;
        public static final int hv_divider = R.id.hv_divider;
        public static final int more_relate_swan_app = R.id.more_relate_swan_app;
        public static final int negative_button = R.id.negative_button;
        public static final int nightmode_mask = R.id.nightmode_mask;
        public static final int positive_button = R.id.positive_button;
        public static final int related_swan_app = R.id.related_swan_app;
        public static final int searchbox_alert_dialog = R.id.searchbox_alert_dialog;
        public static final int swan_app_icon = R.id.swan_app_icon;
        public static final int swan_app_name = R.id.swan_app_name;
        public static final int title_picker = R.id.title_picker;
    }

    public static final class Ids {
        public static final int body = R.id.body;
        public static final int by_common = R.id.by_common;
        public static final int by_org = R.id.by_org;
        public static final int by_org_unit = R.id.by_org_unit;
        public static final int expires_on = R.id.expires_on;
        public static final int issued_on = R.id.issued_on;
        public static final int message = R.id.message;
        public static final int placeholder = R.id.placeholder;
        public static final int ssl_divider = R.id.ssl_divider;
        public static final int ssl_header_icon = R.id.ssl_header_icon;
        public static final int ssl_header_text = R.id.ssl_header_text;
        public static final int to_common = R.id.to_common;
        public static final int to_org = R.id.to_org;
        public static final int to_org_unit = R.id.to_org_unit;
        public static final int value = R.id.value;
    }

    public static final class DimenRes2 {
        public static final int aiapps_bd_action_bar_menu_max_height = R.dimen.aiapps_bd_action_bar_menu_max_height;
        public static final int aiapps_discovery_feedback_width = R.dimen.aiapps_discovery_feedback_width;
        public static final int aiapps_keyboard_total_height = R.dimen.aiapps_keyboard_total_height;
        public static final int aiapps_normal_base_action_bar_height = R.dimen.aiapps_normal_base_action_bar_height;
    }

    public static final class LayoutRes2 {
        public static final int swanapp_half_screen_activity = R.layout.swanapp_half_screen_activity;
        public static final int aiapps_fullscreen_floatview = R.layout.aiapps_fullscreen_floatview;
        public static final int aiapps_fullscreen_floatview_button = R.layout.aiapps_fullscreen_floatview_button;
        public static final int aiapps_item_hv_dialog = R.layout.aiapps_item_hv_dialog;
        public static final int aiapps_keyboard_layout = R.layout.aiapps_keyboard_layout;
        public static final int aiapps_view_hv_dialog = R.layout.aiapps_view_hv_dialog;
        public static final int swanapp_picker_dialog = R.layout.swanapp_picker_dialog;
        public static final int swan_app_related_swan_head_item = R.layout.swan_app_related_swan_head_item;
        public static final int swan_app_related_swan_item = R.layout.swan_app_related_swan_item;
    }

    public static final class Layouts {
        public static final int aiapps_js_prompt = R.layout.aiapps_js_prompt;
        public static final int aiapps_ssl_certificate = R.layout.aiapps_ssl_certificate;
        public static final int aiapps_ssl_content_header = R.layout.aiapps_ssl_content_header;
    }

    public static final class Strings {
        public static final int aiapps_dialog_webcall_common_title = R.string.aiapps_dialog_webcall_common_title;
        public static final int aiapps_http_auth_password = R.string.aiapps_http_auth_password;
        public static final int aiapps_http_auth_title = R.string.aiapps_http_auth_title;
        public static final int aiapps_http_auth_username = R.string.aiapps_http_auth_username;
        public static final int aiapps_security_warning = R.string.aiapps_security_warning;
        public static final int aiapps_ssl_certificate = R.string.aiapps_ssl_certificate;
        public static final int aiapps_ssl_certificate_is_valid = R.string.aiapps_ssl_certificate_is_valid;
        public static final int aiapps_ssl_continue = R.string.aiapps_ssl_continue;
        public static final int aiapps_ssl_copy_error = R.string.aiapps_ssl_copy_error;
        public static final int aiapps_ssl_date_invalid = R.string.aiapps_ssl_date_invalid;
        public static final int aiapps_ssl_expired = R.string.aiapps_ssl_expired;
        public static final int aiapps_ssl_go_back = R.string.aiapps_ssl_go_back;
        public static final int aiapps_ssl_invalid = R.string.aiapps_ssl_invalid;
        public static final int aiapps_ssl_mismatch = R.string.aiapps_ssl_mismatch;
        public static final int aiapps_ssl_not_yet_valid = R.string.aiapps_ssl_not_yet_valid;
        public static final int aiapps_ssl_unknown = R.string.aiapps_ssl_unknown;
        public static final int aiapps_ssl_untrusted = R.string.aiapps_ssl_untrusted;
        public static final int aiapps_ssl_warnings_header = R.string.aiapps_ssl_warnings_header;
        public static final int aiapps_view_certificate = R.string.aiapps_view_certificate;
    }

    public static final class StyleRes2 {
        public static final int swan_app_brower_menu = R.style.swan_app_brower_menu;
    }

    public static final class style {
        public static final int toast_animation = R.style.toast_animation;
    }

    public static final class ResourceIds {
        public static final int aiapps_cancel_fav_fail = R.string.aiapps_cancel_fav_fail;
        public static final int aiapps_cancel_fav_success = R.string.aiapps_cancel_fav_success;
        public static final int swanapp_tip_net_unavailable = R.string.swanapp_tip_net_unavailable;
        public static final int swanapp_stability_profile_pause = R.string.swanapp_stability_profile_pause;
        public static final int swanapp_tip_package_unavailable = R.string.swanapp_tip_package_unavailable;
        public static final int aiapps_preloadCoreRuntime_end = R.string.aiapps_preloadCoreRuntime_end;
        public static final int aiapps_fav_success = R.string.aiapps_fav_success;
        public static final int aiapps_open_failed_detail_format = R.string.aiapps_open_failed_detail_format;
        public static final int aiapps_open_fragment_failed_toast = R.string.aiapps_open_fragment_failed_toast;
        public static final int aiapps_debug_open_cts = R.string.aiapps_debug_open_cts;
        public static final int swan_app_share_guide_content = R.string.swan_app_share_guide_content;
        public static final int swan_offline_perf_tool_tip = R.string.swan_offline_perf_tool_tip;
        public static final int swan_offline_perf_tool_message = R.string.swan_offline_perf_tool_message;
        public static final int swanapp_tip_get_pkg_poor_net = R.string.swanapp_tip_get_pkg_poor_net;
        public static final int swanapp_tip_waiting_and_retry = R.string.swanapp_tip_waiting_and_retry;
    }
}
