/*
 * Exposes Android resource identifiers as public static int fields, grouped into nested classes by
 * resource kind: anim, attr, color, dimen, drawable, id, integer, layout, string, style and
 * styleable. Each field copies the R field of the same name, so callers can pass either one to any
 * API that expects that kind of id. No nested class has instance data or methods beyond its
 * constructor. Each constructor reads its class's static Interceptable $ic and, when the
 * InitContext flag returned by it has bit 0 set, hands the rest of construction to that
 * interceptor. StyleableRes alone has a static initializer: it may take its $ic from
 * ClassClinitInterceptorStorage, and on the ordinary path it builds two attribute arrays whose
 * order its index constants depend on.
 */
package app.ui.resources;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Container for the resource groups; every constant sits in a static nested class, so reading a
 * constant never needs an instance of this class or of any nested class.
 */
public final class ResourceIds {
    /**
     * Read by the constructor below; while it is null, construction runs no extra logic. No code
     * in this class assigns it, so whatever sets this public static field decides whether
     * construction is intercepted.
     */
    public static Interceptable $ic;
    /**
     * Declared transient, so default Java serialization skips it; no code in this class reads or
     * writes it.
     */
    public transient FieldHolder $fh;

    /**
     * With $ic null this constructor does nothing beyond the implicit Object constructor.
     * Otherwise it creates a fresh InitContext, lets the interceptor pre-process it, and checks
     * bit 0 of the flag it left behind.
     */
    public ResourceIds() {
        // Titan hotfix runtime may take over construction when an interceptor is installed
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit runs before context.flag is read, so the flag checked on the next lines
            // is whatever the interceptor left in the context during this call.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only the lowest bit matters. For example, a flag of 3 gives 3 & 1 = 1 and takes the
            // intercepted path, while a flag of 2 gives 2 & 1 = 0 and falls through to the empty
            // default body.
            if ((flag & 1) != 0) {
                // thisArg is filled before invokeInitBody so that the context passed in carries
                // the instance being constructed. The reverse order would hand the interceptor a
                // context without its target.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Ends the constructor after the interceptor has run its body. When bit 0 is
                // clear, control reaches the end of the constructor with nothing more to do.
                return;
            }
        }
    }

    /**
     * Animation ids copied from R.anim. Each value is fixed when this nested class is initialised,
     * and the class holds no other state.
     */
    public static final class AnimRes2 {
        public static Interceptable $ic;
        public static final int aiapps_action_sheet_enter = R.anim.aiapps_action_sheet_enter;
        public static final int aiapps_action_sheet_exit = R.anim.aiapps_action_sheet_exit;
        public static final int aiapps_hold = R.anim.aiapps_hold;
        public static final int aiapps_loading_progress = R.anim.aiapps_loading_progress;
        public static final int aiapps_slide_in_from_right = R.anim.aiapps_slide_in_from_right;
        public static final int aiapps_update_loading_progressbar_anim = R.anim.aiapps_update_loading_progressbar_anim;
        public transient FieldHolder $fh;

        /**
         * Same guarded pattern as the outer constructor, with the same key 65536. No fields are
         * set here in either branch, so an instance carries nothing beyond its transient $fh.
         */
        public AnimRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Attribute ids copied from R.attr. Several of them also appear in the arrays of StyleableRes;
     * for example auto_start is element 0 of com_baidu_swan_ShimmerFrameLayout. Those arrays read
     * R.attr directly, so renaming or removing a field here does not change them.
     */
    public static final class AttrRes2 {
        public static Interceptable $ic;
        /**
         * Holds the same int as R.attr.auto_start, the same value placed at index
         * com_baidu_swan_ShimmerFrameLayout_auto_start (0) of the shimmer array.
         */
        public static final int auto_start = R.attr.auto_start;
        public static final int base_alpha = R.attr.base_alpha;
        public static final int dropoff = R.attr.dropoff;
        public static final int duration = R.attr.duration;
        public static final int fixed_height = R.attr.fixed_height;
        public static final int fixed_width = R.attr.fixed_width;
        public static final int intensity = R.attr.intensity;
        public static final int relative_height = R.attr.relative_height;
        public static final int relative_width = R.attr.relative_width;
        public static final int repeat_count = R.attr.repeat_count;
        public static final int repeat_delay = R.attr.repeat_delay;
        public static final int swan_angle = R.attr.swan_angle;
        public static final int swan_repeat_mode = R.attr.swan_repeat_mode;
        /**
         * The four swan_round_* attributes appear in SwanAppRoundedImageView, not in the shimmer
         * array, even though they sit between swan_repeat_mode and swan_shimmer_shape in this
         * alphabetical list.
         */
        public static final int swan_round_background = R.attr.swan_round_background;
        public static final int swan_round_border_color = R.attr.swan_round_border_color;
        public static final int swan_round_border_width = R.attr.swan_round_border_width;
        public static final int swan_round_corner_radius = R.attr.swan_round_corner_radius;
        public static final int swan_shimmer_shape = R.attr.swan_shimmer_shape;
        public static final int tilt = R.attr.tilt;
        public transient FieldHolder $fh;

        /**
         * Constructor with the same $ic check, InitContext handshake and key 65536 as its
         * siblings. The attribute constants above are static, so they are available whether or not
         * this constructor is ever called.
         */
        public AttrRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Color resource ids copied from R.color. Names are kept exactly as in R, including the
     * upper-case and hex-like suffixes, so a lookup by field name finds the same identifier in
     * either class.
     */
    public static final class ColorRes2 {
        public static Interceptable $ic;
        public static final int GC7 = R.color.GC7;
        public static final int aiapps_auth_dialog_scopes = R.color.aiapps_auth_dialog_scopes;
        public static final int aiapps_box_dialog_message_text_color = R.color.aiapps_box_dialog_message_text_color;
        public static final int aiapps_dialog_btn_text_color = R.color.aiapps_dialog_btn_text_color;
        public static final int aiapps_dialog_gray = R.color.aiapps_dialog_gray;
        public static final int aiapps_dialog_immersion_status_bar_color = R.color.aiapps_dialog_immersion_status_bar_color;
        public static final int aiapps_dialog_title_night_text_color = R.color.aiapps_dialog_title_night_text_color;
        public static final int aiapps_dialog_title_text_color = R.color.aiapps_dialog_title_text_color;
        public static final int aiapps_keyboard_item_background_pressed = R.color.aiapps_keyboard_item_background_pressed;
        public static final int aiapps_loading_text_color = R.color.aiapps_loading_text_color;
        public static final int aiapps_modal_button_press_bg = R.color.aiapps_modal_button_press_bg;
        public static final int aiapps_night_mode_cover_layer = R.color.aiapps_night_mode_cover_layer;
        public static final int aiapps_picture_loading_text_color = R.color.aiapps_picture_loading_text_color;
        public static final int aiapps_picture_pullrefresh_last_update_time_color = R.color.aiapps_picture_pullrefresh_last_update_time_color;
        public static final int aiapps_pull_load_footer_image_color = R.color.aiapps_pull_load_footer_image_color;
        public static final int aiapps_pull_loading_bg = R.color.aiapps_pull_loading_bg;
        public static final int aiapps_pull_loading_refresh_anim_color = R.color.aiapps_pull_loading_refresh_anim_color;
        public static final int aiapps_pull_refresh_result_text_color = R.color.aiapps_pull_refresh_result_text_color;
        public static final int aiapps_refresh_result_bg_color = R.color.aiapps_refresh_result_bg_color;
        public static final int aiapps_statusbar_immersion_bg = R.color.aiapps_statusbar_immersion_bg;
        public static final int aiapps_statusbar_immersion_bg_below_lollipop = R.color.aiapps_statusbar_immersion_bg_below_lollipop;
        public static final int swan_app_auth_icon_border = R.color.swan_app_auth_icon_border;
        public static final int swan_app_auth_refuse_text_selector = R.color.swan_app_auth_refuse_text_selector;
        public static final int swan_app_color_4E6FF2 = R.color.swan_app_color_4E6FF2;
        public static final int swan_app_color_4E6EF2 = R.color.swan_app_color_4E6EF2;
        public transient FieldHolder $fh;

        /**
         * Guarded constructor. If the interceptor leaves bit 0 of the flag clear, the object is
         * built with no further work, exactly as when $ic is null.
         */
        public ColorRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Dimension ids copied from R.dimen. These are identifiers, not pixel sizes; turning one into
     * a measurement still needs a lookup through Android Resources.
     */
    public static final class DimenRes2 {
        public static Interceptable $ic;
        public static final int aiapps_dialog_btns_height = R.dimen.aiapps_dialog_btns_height;
        public static final int aiapps_dialog_content_margin_top = R.dimen.aiapps_dialog_content_margin_top;
        public static final int aiapps_dialog_landscape_content_default_height = R.dimen.aiapps_dialog_landscape_content_default_height;
        public static final int aiapps_dialog_landscape_default_width = R.dimen.aiapps_dialog_landscape_default_width;
        public static final int aiapps_dialog_message_margin_bottom = R.dimen.aiapps_dialog_message_margin_bottom;
        public static final int aiapps_dialog_new_round_corner = R.dimen.aiapps_dialog_new_round_corner;
        public static final int aiapps_dialog_root_layout_padding = R.dimen.aiapps_dialog_root_layout_padding;
        public static final int aiapps_dialog_text_padding = R.dimen.aiapps_dialog_text_padding;
        public static final int aiapps_dialog_title_height = R.dimen.aiapps_dialog_title_height;
        public static final int aiapps_dialog_title_height_no_content = R.dimen.aiapps_dialog_title_height_no_content;
        public static final int aiapps_dialog_title_size = R.dimen.aiapps_dialog_title_size;
        public static final int aiapps_picture_pull_to_refresh_footer_height = R.dimen.aiapps_picture_pull_to_refresh_footer_height;
        public static final int aiapps_picture_pull_to_refresh_height_height = R.dimen.aiapps_picture_pull_to_refresh_height_height;
        public static final int aiapps_picture_pull_to_refresh_last_update_time_text_size = R.dimen.aiapps_picture_pull_to_refresh_last_update_time_text_size;
        public static final int aiapps_picture_pull_to_refresh_last_update_time_top_margin = R.dimen.aiapps_picture_pull_to_refresh_last_update_time_top_margin;
        public static final int aiapps_picture_pull_to_refresh_loading_text_size = R.dimen.aiapps_picture_pull_to_refresh_loading_text_size;
        public static final int aiapps_toast_dimen_16dp = R.dimen.aiapps_toast_dimen_16dp;
        public static final int aiapps_toast_view_text_size = R.dimen.aiapps_toast_view_text_size;
        public static final int swan_app_dimens_21dp = R.dimen.swan_app_dimens_21dp;
        public static final int swan_app_landscape_device_default_dialog_width = R.dimen.swan_app_landscape_device_default_dialog_width;
        public static final int swan_button_radius = R.dimen.swan_button_radius;
        public static final int swan_button_stroke_width = R.dimen.swan_button_stroke_width;
        public static final int swan_button_text_size = R.dimen.swan_button_text_size;
        public static final int swan_loading_view_height = R.dimen.swan_loading_view_height;
        public static final int swanapp_auth_scope_detail = R.dimen.swanapp_auth_scope_detail;
        public static final int swanapp_scope_app_name = R.dimen.swanapp_scope_app_name;
        public static final int swanapp_scope_button_padding = R.dimen.swanapp_scope_button_padding;
        public static final int swanapp_scope_detail_line_spacing = R.dimen.swanapp_scope_detail_line_spacing;
        public static final int swanapp_scope_icon_corner = R.dimen.swanapp_scope_icon_corner;
        public static final int swanapp_scope_icon_size = R.dimen.swanapp_scope_icon_size;
        public static final int swanapp_scope_multi_agreement_text_size = R.dimen.swanapp_scope_multi_agreement_text_size;
        public static final int swanapp_scope_permission_name = R.dimen.swanapp_scope_permission_name;
        public static final int swanapp_scope_swan_app_action_text = R.dimen.swanapp_scope_swan_app_action_text;
        public static final int swanapp_scope_user_info_icon_corner = R.dimen.swanapp_scope_user_info_icon_corner;
        public static final int swanapp_scope_user_info_icon_size = R.dimen.swanapp_scope_user_info_icon_size;
        public transient FieldHolder $fh;

        /**
         * Guarded constructor following the shared pattern. The InitContext is created per call,
         * so concurrent constructions do not share a context object.
         */
        public DimenRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Drawable ids copied from R.drawable, covering dialog buttons, loading and pull-to-refresh
     * images, and selector drawables. As elsewhere, each field mirrors the R entry of the same
     * name.
     */
    public static final class DrawableRes2 {
        public static Interceptable $ic;
        public static final int aiapp_alertdialog_button_day_bg_all_selector = R.drawable.aiapp_alertdialog_button_day_bg_all_selector;
        public static final int aiapp_alertdialog_button_day_bg_left_selector = R.drawable.aiapp_alertdialog_button_day_bg_left_selector;
        public static final int aiapp_alertdialog_button_day_bg_right_selector = R.drawable.aiapp_alertdialog_button_day_bg_right_selector;
        public static final int aiapp_alertdialog_button_day_bg_selector = R.drawable.aiapp_alertdialog_button_day_bg_selector;
        public static final int aiapp_loading_progress = R.drawable.aiapp_loading_progress;
        public static final int aiapp_login_and_phonenum_autho_selector = R.drawable.aiapp_login_and_phonenum_autho_selector;
        public static final int aiapps_action_sheet_bg = R.drawable.aiapps_action_sheet_bg;
        public static final int aiapps_auth_dialog_detail_bg = R.drawable.aiapps_auth_dialog_detail_bg;
        public static final int aiapps_black_shimmer_loading = R.drawable.aiapps_black_shimmer_loading;
        public static final int aiapps_default_grey_icon = R.drawable.aiapps_default_grey_icon;
        public static final int aiapps_default_icon = R.drawable.aiapps_default_icon;
        public static final int aiapps_default_ptr_rotate = R.drawable.aiapps_default_ptr_rotate;
        public static final int aiapps_dialog_bg_white = R.drawable.aiapps_dialog_bg_white;
        public static final int aiapps_dialog_btn_bg_day_all = R.drawable.aiapps_dialog_btn_bg_day_all;
        public static final int aiapps_dialog_btn_bg_day_left = R.drawable.aiapps_dialog_btn_bg_day_left;
        public static final int aiapps_dialog_btn_bg_day_right = R.drawable.aiapps_dialog_btn_bg_day_right;
        public static final int aiapps_dialog_btn_bg_pressed_day = R.drawable.aiapps_dialog_btn_bg_pressed_day;
        public static final int aiapps_dialog_multi_auth_dot = R.drawable.aiapps_dialog_multi_auth_dot;
        public static final int aiapps_entry_guide_nightmode_mask = R.drawable.aiapps_entry_guide_nightmode_mask;
        public static final int aiapps_loading_bg = R.drawable.aiapps_loading_bg;
        public static final int aiapps_loading_progress = R.drawable.aiapps_loading_progress;
        public static final int aiapps_loading_progress_animation = R.drawable.aiapps_loading_progress_animation;
        public static final int aiapps_multi_custom_layout_bg = R.drawable.aiapps_multi_custom_layout_bg;
        public static final int aiapps_pull_refresh_arrow_down = R.drawable.aiapps_pull_refresh_arrow_down;
        public static final int aiapps_pull_refresh_icon = R.drawable.aiapps_pull_refresh_icon;
        public static final int aiapps_pull_refresh_loading = R.drawable.aiapps_pull_refresh_loading;
        public static final int aiapps_pull_refresh_success_tip_bg = R.drawable.aiapps_pull_refresh_success_tip_bg;
        public static final int aiapps_pull_refresh_success_tip_icon = R.drawable.aiapps_pull_refresh_success_tip_icon;
        public static final int aiapps_scroll_bar_thumb_vertical = R.drawable.aiapps_scroll_bar_thumb_vertical;
        public static final int aiapps_transparent_drawable = R.drawable.aiapps_transparent_drawable;
        public static final int aiapps_white_shimmer_loading = R.drawable.aiapps_white_shimmer_loading;
        public static final int aiapps_xsearch_msg_pull_arrow_down = R.drawable.aiapps_xsearch_msg_pull_arrow_down;
        public static final int swan_app_auth_neg_button_normal = R.drawable.swan_app_auth_neg_button_normal;
        public static final int swan_app_auth_neg_button_pressed = R.drawable.swan_app_auth_neg_button_pressed;
        public static final int swan_app_auth_negative_bg_selector = R.drawable.swan_app_auth_negative_bg_selector;
        public static final int swan_app_auth_pos_button_normal = R.drawable.swan_app_auth_pos_button_normal;
        public static final int swan_app_auth_pos_button_pressed = R.drawable.swan_app_auth_pos_button_pressed;
        public static final int swan_app_auth_pos_button_unable = R.drawable.swan_app_auth_pos_button_unable;
        public static final int swan_app_auth_positive_bg_selector = R.drawable.swan_app_auth_positive_bg_selector;
        public static final int swan_app_auth_question_mark_pressed = R.drawable.swan_app_auth_question_mark_pressed;
        public static final int swan_app_user_portrait_pressed = R.drawable.swan_app_user_portrait_pressed;
        public static final int swanapp_hover_dialog_tip_bg = R.drawable.swanapp_hover_dialog_tip_bg;
        public static final int swanapp_hover_dialog_tip_selector = R.drawable.swanapp_hover_dialog_tip_selector;
        public static final int swanapp_phone_autho_checked = R.drawable.swanapp_phone_autho_checked;
        public static final int swanapp_phone_autho_unchecked = R.drawable.swanapp_phone_autho_unchecked;
        public static final int swanapp_scope_selected = R.drawable.swanapp_scope_selected;
        public static final int swanapp_scope_unselected = R.drawable.swanapp_scope_unselected;
        public transient FieldHolder $fh;

        /**
         * Guarded constructor. The key 65536 passed to invokeUnInit and invokeInitBody is the same
         * in both calls; changing only one would give the interceptor mismatched keys for one
         * construction.
         */
        public DrawableRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * View id constants copied from R.id. Layout code that calls findViewById can use these or the
     * R values interchangeably, because each field is assigned directly from R.id.
     */
    public static final class IdRes2 {
        public static Interceptable $ic;
        public static final int agreement_first = R.id.agreement_first;
        public static final int agreement_forth = R.id.agreement_forth;
        public static final int agreement_layout_first = R.id.agreement_layout_first;
        public static final int agreement_layout_forth = R.id.agreement_layout_forth;
        public static final int agreement_layout_second = R.id.agreement_layout_second;
        public static final int agreement_layout_third = R.id.agreement_layout_third;
        public static final int agreement_second = R.id.agreement_second;
        public static final int agreement_third = R.id.agreement_third;
        public static final int aiapps_na_root_view_tag = R.id.aiapps_na_root_view_tag;
        public static final int auth_custom_layout = R.id.auth_custom_layout;
        public static final int auth_divider1 = R.id.auth_divider1;
        public static final int auth_divider2 = R.id.auth_divider2;
        public static final int auth_know_it = R.id.auth_know_it;
        public static final int auth_layout = R.id.auth_layout;
        public static final int auth_negative_button = R.id.auth_negative_button;
        public static final int auth_positive_button = R.id.auth_positive_button;
        public static final int auth_scope_detail = R.id.auth_scope_detail;
        public static final int auth_scope_detail_layout = R.id.auth_scope_detail_layout;
        public static final int btn_panel = R.id.btn_panel;
        /**
         * The four cw_* ids are copied like any other id here; no code in this class gives them an
         * angle value or any meaning beyond the id.
         */
        public static final int cw_0 = R.id.cw_0;
        public static final int cw_180 = R.id.cw_180;
        public static final int cw_270 = R.id.cw_270;
        public static final int cw_90 = R.id.cw_90;
        public static final int dialog_customPanel = R.id.dialog_customPanel;
        public static final int dialog_custom_content = R.id.dialog_custom_content;
        public static final int dialog_icon = R.id.dialog_icon;
        public static final int dialog_message = R.id.dialog_message;
        public static final int dialog_message_content = R.id.dialog_message_content;
        public static final int dialog_root = R.id.dialog_root;
        public static final int dialog_title = R.id.dialog_title;
        public static final int divider2 = R.id.divider2;
        public static final int divider3 = R.id.divider3;
        public static final int divider4 = R.id.divider4;
        public static final int hover_dialog_not_tips = R.id.hover_dialog_not_tips;
        public static final int hover_dialog_tip = R.id.hover_dialog_tip;
        public static final int hover_dialog_title = R.id.hover_dialog_title;
        public static final int know_it_layout = R.id.know_it_layout;
        public static final int linear = R.id.linear;
        public static final int loading_bar = R.id.loading_bar;
        public static final int message = R.id.message;
        public static final int message_scrollview = R.id.message_scrollview;
        public static final int multi_auth_agreement_layout = R.id.multi_auth_agreement_layout;
        public static final int multi_auth_custom_layout = R.id.multi_auth_custom_layout;
        public static final int negative_button = R.id.negative_button;
        public static final int neutral_button = R.id.neutral_button;
        public static final int neutral_refresh_anim_view = R.id.neutral_refresh_anim_view;
        public static final int nightmode_mask = R.id.nightmode_mask;
        public static final int permission_detail = R.id.permission_detail;
        public static final int permission_detail_layout = R.id.permission_detail_layout;
        public static final int permission_function = R.id.permission_function;
        public static final int permission_name = R.id.permission_name;
        public static final int phonenum_autho_shared_switch = R.id.phonenum_autho_shared_switch;
        public static final int positive_button = R.id.positive_button;
        public static final int pull_to_load_footer_content = R.id.pull_to_load_footer_content;
        public static final int pull_to_load_footer_hint_textview = R.id.pull_to_load_footer_hint_textview;
        public static final int pull_to_load_footer_progressbar = R.id.pull_to_load_footer_progressbar;
        public static final int pull_to_refresh_header_arrow = R.id.pull_to_refresh_header_arrow;
        public static final int pull_to_refresh_header_background = R.id.pull_to_refresh_header_background;
        public static final int pull_to_refresh_header_content = R.id.pull_to_refresh_header_content;
        public static final int pull_to_refresh_header_hint_textview = R.id.pull_to_refresh_header_hint_textview;
        public static final int pull_to_refresh_header_progressbar = R.id.pull_to_refresh_header_progressbar;
        public static final int pull_to_refresh_header_text = R.id.pull_to_refresh_header_text;
        public static final int pull_to_refresh_header_time = R.id.pull_to_refresh_header_time;
        public static final int pull_to_refresh_last_update_time_text = R.id.pull_to_refresh_last_update_time_text;
        public static final int radial = R.id.radial;
        public static final int refresh_over_tip = R.id.refresh_over_tip;
        public static final int refreshing_anim_view = R.id.refreshing_anim_view;
        public static final int restart = R.id.restart;
        public static final int reverse = R.id.reverse;
        public static final int root_container = R.id.root_container;
        public static final int searchbox_alert_dialog = R.id.searchbox_alert_dialog;
        public static final int swan_app_action_text = R.id.swan_app_action_text;
        public static final int swan_app_icon = R.id.swan_app_icon;
        public static final int swan_app_info_layout = R.id.swan_app_info_layout;
        public static final int swan_app_name = R.id.swan_app_name;
        public static final int title_panel = R.id.title_panel;
        public static final int top_divider = R.id.top_divider;
        public static final int userInfo_explain = R.id.userInfo_explain;
        public static final int user_icon = R.id.user_icon;
        public static final int user_name = R.id.user_name;
        public static final int user_phone_explain = R.id.user_phone_explain;
        public static final int user_phone_number = R.id.user_phone_number;
        public static final int user_shared_service_agreement = R.id.user_shared_service_agreement;
        public transient FieldHolder $fh;

        /**
         * Guarded constructor; thisArg is assigned only on the intercepted path, so a context
         * whose flag bit 0 is clear never receives a reference to this instance.
         */
        public IdRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Integer resource ids copied from R.integer; the single field is the id of the resource, not
     * the integer value stored in it.
     */
    public static final class IntegerRes {
        public static Interceptable $ic;
        /**
         * Passing this id to Resources.getInteger yields the configured number; the field itself
         * holds only the identifier.
         */
        public static final int aiapps_common_slide_anim_duration = R.integer.aiapps_common_slide_anim_duration;
        public transient FieldHolder $fh;

        /**
         * Guarded constructor with the shared InitContext handshake and key 65536.
         */
        public IntegerRes() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Layout resource ids copied from R.layout, for use with a LayoutInflater or setContentView.
     */
    public static final class LayoutRes2 {
        public static Interceptable $ic;
        public static final int aiapps_alert_dialog = R.layout.aiapps_alert_dialog;
        public static final int aiapps_common_pull_to_refresh_header = R.layout.aiapps_common_pull_to_refresh_header;
        public static final int aiapps_loading_layout = R.layout.aiapps_loading_layout;
        public static final int aiapps_neutral_pull_to_refresh_header = R.layout.aiapps_neutral_pull_to_refresh_header;
        public static final int aiapps_pull_to_load_footer = R.layout.aiapps_pull_to_load_footer;
        public static final int aiapps_pull_to_refresh_header = R.layout.aiapps_pull_to_refresh_header;
        public static final int aiapps_pull_to_refresh_header2 = R.layout.aiapps_pull_to_refresh_header2;
        public static final int aiapps_pull_to_refresh_header_big_bg = R.layout.aiapps_pull_to_refresh_header_big_bg;
        public static final int swan_app_auth_dialog_content_common = R.layout.swan_app_auth_dialog_content_common;
        public static final int swan_app_auth_hover_dialog = R.layout.swan_app_auth_hover_dialog;
        public static final int swan_app_auth_level1_mobile_custom = R.layout.swan_app_auth_level1_mobile_custom;
        public static final int swan_app_auth_level1_userinfo_custom = R.layout.swan_app_auth_level1_userinfo_custom;
        public static final int swan_app_auth_level2_custom = R.layout.swan_app_auth_level2_custom;
        public static final int swan_app_auth_scope_detail = R.layout.swan_app_auth_scope_detail;
        public transient FieldHolder $fh;

        /**
         * Guarded constructor; with $ic null it returns at once after the implicit super call.
         */
        public LayoutRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * String resource ids copied from R.string. One entry, app_name, comes from a different R
     * class than the rest, so its value follows that other package's resources.
     */
    public static final class StringRes2 {
        public static Interceptable $ic;
        public static final int aiapps_auth_dialog_btn_neg = R.string.aiapps_auth_dialog_btn_neg;
        public static final int aiapps_auth_dialog_btn_pos = R.string.aiapps_auth_dialog_btn_pos;
        public static final int aiapps_cancel = R.string.aiapps_cancel;
        public static final int aiapps_check_action_text = R.string.aiapps_check_action_text;
        public static final int aiapps_confirm = R.string.aiapps_confirm;
        public static final int aiapps_confirm_text = R.string.aiapps_confirm_text;
        public static final int aiapps_loading = R.string.aiapps_loading;
        public static final int aiapps_open_failed_detail_format = R.string.aiapps_open_failed_detail_format;
        public static final int aiapps_pull_down_refresh_success = R.string.aiapps_pull_down_refresh_success;
        public static final int aiapps_pull_to_refresh_header_hint_go_home = R.string.aiapps_pull_to_refresh_header_hint_go_home;
        public static final int aiapps_pull_to_refresh_header_hint_loading = R.string.aiapps_pull_to_refresh_header_hint_loading;
        public static final int aiapps_pull_to_refresh_header_hint_normal = R.string.aiapps_pull_to_refresh_header_hint_normal;
        public static final int aiapps_pull_to_refresh_header_hint_ready = R.string.aiapps_pull_to_refresh_header_hint_ready;
        public static final int aiapps_pull_to_refresh_header_last_time = R.string.aiapps_pull_to_refresh_header_last_time;
        public static final int aiapps_pull_to_refresh_header_no_more_msg = R.string.aiapps_pull_to_refresh_header_no_more_msg;
        public static final int aiapps_pull_to_refresh_header_updateing = R.string.aiapps_pull_to_refresh_header_updateing;
        public static final int aiapps_scheme_err_message_ab_switch_off = R.string.aiapps_scheme_err_message_ab_switch_off;
        public static final int aiapps_scheme_err_message_file_io_exception = R.string.aiapps_scheme_err_message_file_io_exception;
        public static final int aiapps_scheme_err_message_file_not_exist = R.string.aiapps_scheme_err_message_file_not_exist;
        public static final int aiapps_scheme_err_message_file_path_invalid = R.string.aiapps_scheme_err_message_file_path_invalid;
        public static final int aiapps_scheme_err_message_file_too_large = R.string.aiapps_scheme_err_message_file_too_large;
        public static final int aiapps_scheme_err_message_files_delete_fail = R.string.aiapps_scheme_err_message_files_delete_fail;
        /**
         * The only field in this class read through a fully qualified R class instead of the
         * imported one. Switching it to the imported R would change which resource table supplies
         * app_name.
         */
        public static final int app_name = com.baidu.util.R.string.app_name;
        public static final int swan_app_activity_not_found = R.string.swan_app_activity_not_found;
        public static final int swanapp_apply = R.string.swanapp_apply;
        public static final int swanapp_auth_dialog_phone_explain = R.string.swanapp_auth_dialog_phone_explain;
        public static final int swanapp_auth_dialog_userinfo_explain = R.string.swanapp_auth_dialog_userinfo_explain;
        public static final int swanapp_auth_switch_tip = R.string.swanapp_auth_switch_tip;
        public static final int swanapp_hover_dialog_auth = R.string.swanapp_hover_dialog_auth;
        public static final int swanapp_hover_dialog_not_auth = R.string.swanapp_hover_dialog_not_auth;
        public static final int swanapp_hover_dialog_not_tip = R.string.swanapp_hover_dialog_not_tip;
        public static final int swanapp_hover_dialog_not_tip_checked = R.string.swanapp_hover_dialog_not_tip_checked;
        public static final int swanapp_hover_dialog_tip = R.string.swanapp_hover_dialog_tip;
        public static final int swanapp_hover_dialog_title = R.string.swanapp_hover_dialog_title;
        public static final int swanapp_multi_auth_agreement_desc = R.string.swanapp_multi_auth_agreement_desc;
        public static final int swanapp_perm_hover_dialog_tip = R.string.swanapp_perm_hover_dialog_tip;
        public static final int swanapp_perm_hover_dialog_title = R.string.swanapp_perm_hover_dialog_title;
        public static final int swanapp_phonenum_checkbox_tip = R.string.swanapp_phonenum_checkbox_tip;
        public static final int swanapp_service_agreement_break = R.string.swanapp_service_agreement_break;
        public static final int swanapp_service_agreement_comma = R.string.swanapp_service_agreement_comma;
        public static final int swanapp_service_agreement_space = R.string.swanapp_service_agreement_space;
        public static final int swanapp_service_agreement_tip = R.string.swanapp_service_agreement_tip;
        public static final int swanapp_service_agreement_user = R.string.swanapp_service_agreement_user;
        public static final int swanapp_service_check = R.string.swanapp_service_check;
        public static final int swanapp_service_privacy_aggrement = R.string.swanapp_service_privacy_aggrement;
        public transient FieldHolder $fh;

        /**
         * Guarded constructor using the same flag test as the other nested classes.
         */
        public StringRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Style resource ids copied from R.style, for example for a dialog theme or a window animation
     * style.
     */
    public static final class StyleRes2 {
        public static Interceptable $ic;
        public static final int SwanAppNoTitleDialog = R.style.SwanAppNoTitleDialog;
        public static final int action_sheet_animation = R.style.action_sheet_animation;
        public transient FieldHolder $fh;

        /**
         * Guarded constructor; after the flag check it either returns once the interceptor body
         * has run or falls through to the empty default body.
         */
        public StyleRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Styleable attribute arrays paired with index constants. Each *_<attr> constant gives the
     * position of that attribute inside its array, so a value read by that index from a TypedArray
     * built from the array belongs to the named attribute. This is the one class here whose arrays
     * are built at run time and whose $ic can be set during class initialisation.
     */
    public static final class StyleableRes {
        public static Interceptable $ic;
        /**
         * Not final, so it is assigned in the static initializer below; any code that replaces or
         * reorders its elements would break the mapping given by the index constants that follow.
         */
        public static int[] SwanAppRoundedImageView;
        /**
         * The index constants must match the array order. Here index 0 is
         * android.R.attr.scaleType, and index 4 is swan_round_corner_radius, the fifth and last of
         * the five elements.
         */
        public static final int SwanAppRoundedImageView_android_scaleType = 0;
        /**
         * Index 1 in SwanAppRoundedImageView holds R.attr.swan_round_background, the second
         * element of the literal in the static initializer.
         */
        public static final int SwanAppRoundedImageView_swan_round_background = 1;
        public static final int SwanAppRoundedImageView_swan_round_border_color = 2;
        public static final int SwanAppRoundedImageView_swan_round_border_width = 3;
        public static final int SwanAppRoundedImageView_swan_round_corner_radius = 4;
        /**
         * Fifteen attribute ids, ordered to match the constants 0 through 14 below. The order
         * differs from AttrRes2 because the swan_round_* attributes are absent from this array.
         */
        public static int[] com_baidu_swan_ShimmerFrameLayout;
        public static final int com_baidu_swan_ShimmerFrameLayout_auto_start = 0;
        public static final int com_baidu_swan_ShimmerFrameLayout_base_alpha = 1;
        public static final int com_baidu_swan_ShimmerFrameLayout_dropoff = 2;
        public static final int com_baidu_swan_ShimmerFrameLayout_duration = 3;
        public static final int com_baidu_swan_ShimmerFrameLayout_fixed_height = 4;
        public static final int com_baidu_swan_ShimmerFrameLayout_fixed_width = 5;
        public static final int com_baidu_swan_ShimmerFrameLayout_intensity = 6;
        public static final int com_baidu_swan_ShimmerFrameLayout_relative_height = 7;
        public static final int com_baidu_swan_ShimmerFrameLayout_relative_width = 8;
        public static final int com_baidu_swan_ShimmerFrameLayout_repeat_count = 9;
        public static final int com_baidu_swan_ShimmerFrameLayout_repeat_delay = 10;
        public static final int com_baidu_swan_ShimmerFrameLayout_swan_angle = 11;
        /**
         * Index 12 is swan_repeat_mode and index 13 is swan_shimmer_shape. Counting through the
         * literal, the twelfth element is swan_angle at 11, then swan_repeat_mode at 12, then
         * swan_shimmer_shape at 13.
         */
        public static final int com_baidu_swan_ShimmerFrameLayout_swan_repeat_mode = 12;
        public static final int com_baidu_swan_ShimmerFrameLayout_swan_shimmer_shape = 13;
        /**
         * The last valid index, 14, holds R.attr.tilt; with fifteen elements, any index above 14
         * would fall outside the array.
         */
        public static final int com_baidu_swan_ShimmerFrameLayout_tilt = 14;
        public transient FieldHolder $fh;

        static {
            // Titan hotfix runtime may intercept class initialization; the arrays are only filled when it does not
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // With no class-init interceptor installed, the outer else branch fills both arrays
            // directly.
            if (interceptable != null) {
                // The fixed id and string passed here identify this class to the interceptor. The
                // same pair is passed again to invokePostClinit, so the two calls must stay
                // identical.
                InterceptResult result = interceptable.invokeClinit(916037732, "Lg/c/f0/c/g3/b$k;");
                // A null result is treated like having no interceptor: control goes to the inner
                // else branch, which fills the arrays.
                if (result != null) {
                    // The interceptor carried in the result becomes this class's static $ic. That
                    // happens before any StyleableRes instance can exist, so the constructor below
                    // sees it.
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // Assigned only when non-null, so a result without an interceptor leaves
                        // $ic at its previous value.
                        $ic = interceptor;
                    }
                    // The $ic assignment above happens first whichever branch is taken. With flags
                    // 1 the post-init call runs; with flags 0 the arrays are filled here.
                    if ((result.flags & 1) != 0) {
                        // On this branch the initializer does not assign either array; whatever
                        // invokePostClinit does decides their contents.
                        interceptable.invokePostClinit(916037732, "Lg/c/f0/c/g3/b$k;");
                    } else {
                        // First of three identical copies of the array literals. All three must
                        // change together, or the arrays would differ depending on which
                        // initialisation path ran.
                        SwanAppRoundedImageView = new int[]{android.R.attr.scaleType, R.attr.swan_round_background, R.attr.swan_round_border_color, R.attr.swan_round_border_width, R.attr.swan_round_corner_radius};
                        // Element order here defines the index constants above; adding an
                        // attribute in the middle would shift every later index, and the constants
                        // would then need renumbering.
                        com_baidu_swan_ShimmerFrameLayout = new int[]{R.attr.auto_start, R.attr.base_alpha, R.attr.dropoff, R.attr.duration, R.attr.fixed_height, R.attr.fixed_width, R.attr.intensity, R.attr.relative_height, R.attr.relative_width, R.attr.repeat_count, R.attr.repeat_delay, R.attr.swan_angle, R.attr.swan_repeat_mode, R.attr.swan_shimmer_shape, R.attr.tilt};
                    }
                } else {
                    // Copy used when invokeClinit returned null, identical to the other two
                    // copies.
                    SwanAppRoundedImageView = new int[]{android.R.attr.scaleType, R.attr.swan_round_background, R.attr.swan_round_border_color, R.attr.swan_round_border_width, R.attr.swan_round_corner_radius};
                    com_baidu_swan_ShimmerFrameLayout = new int[]{R.attr.auto_start, R.attr.base_alpha, R.attr.dropoff, R.attr.duration, R.attr.fixed_height, R.attr.fixed_width, R.attr.intensity, R.attr.relative_height, R.attr.relative_width, R.attr.repeat_count, R.attr.repeat_delay, R.attr.swan_angle, R.attr.swan_repeat_mode, R.attr.swan_shimmer_shape, R.attr.tilt};
                }
            } else {
                // Copy used when ClassClinitInterceptorStorage.$ic is null, the ordinary path with
                // no interceptor.
                SwanAppRoundedImageView = new int[]{android.R.attr.scaleType, R.attr.swan_round_background, R.attr.swan_round_border_color, R.attr.swan_round_border_width, R.attr.swan_round_corner_radius};
                // Shimmer attribute array for the no-interceptor path, matching the
                // fifteen-element order used on the other two paths.
                com_baidu_swan_ShimmerFrameLayout = new int[]{R.attr.auto_start, R.attr.base_alpha, R.attr.dropoff, R.attr.duration, R.attr.fixed_height, R.attr.fixed_width, R.attr.intensity, R.attr.relative_height, R.attr.relative_width, R.attr.repeat_count, R.attr.repeat_delay, R.attr.swan_angle, R.attr.swan_repeat_mode, R.attr.swan_shimmer_shape, R.attr.tilt};
            }
        }

        /**
         * Same guarded construction as the other classes, but it passes key 65537 instead of 65536
         * to both interceptor calls. Both calls must keep that same value.
         */
        public StyleableRes() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // The $ic checked above may have been set by this class's static initializer,
                // which always runs before the first constructor call.
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }
    }
}
