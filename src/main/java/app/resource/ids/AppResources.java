/*
 * Copies Android resource ids from generated R classes into nested holder classes grouped by
 * resource type, so code reads, for example, AppResources.LayoutRes2.pay_confirm rather than the R
 * field directly. Each value is fixed once, while its holder class initialises, either by a field
 * initialiser or by the holder's static block; Java runs the two in source order. Most holders
 * also own a static Interceptable $ic that their constructor consults, and while it is null
 * construction does nothing else. StyleableRes also builds attribute arrays whose positions must
 * match its index constants, and its static block can hand that setup to a registered
 * ClassClinitInterceptable.
 */
package app.resource.ids;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Only namespaces the nested holders; it keeps no resource values of its own, and an instance
 * carries nothing but the $fh slot.
 */
public final class AppResources {
    /**
     * Static, non-final and without an initialiser, so it starts as null. Once something stores an
     * interceptor here, the constructor below calls into it on each new AppResources. It belongs
     * to this class alone: the nested holders each declare their own $ic.
     */
    public static Interceptable $ic;
    /**
     * Transient instance slot of the runtime's FieldHolder type. The transient marker keeps it out
     * of default Java serialisation, and the constructor here neither reads nor writes it.
     */
    public transient FieldHolder $fh;

    /**
     * Two-phase handshake with the interceptor. invokeUnInit first fills a fresh InitContext; bit
     * 0 of the flag it leaves there then decides whether invokeInitBody also runs, this time with
     * this instance attached. With $ic null the body does nothing beyond the implicit Object
     * constructor.
     */
    public AppResources() {
        // Reading the static once into a local keeps the null check and both invoke calls on the
        // same interceptor object, even if another thread swaps $ic during construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs before this code sets thisArg, so the interceptor gets the key 65536 and the
            // context, but not yet the object being built. invokeInitBody below receives the same
            // key.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 matters. A flag of 1 or 3 gives a non-zero result and takes the branch. A
            // flag of 0 or 2 gives 0, so the constructor ends after invokeUnInit alone, just as it
            // ends with no calls at all when $ic is null.
            if ((flag & 1) != 0) {
                // Must happen before invokeInitBody, because that call is where the interceptor is
                // handed the instance under construction.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Animation resource ids read from R.anim. Six are copied in their declarations and five by
     * the static block. In both cases the field is assigned exactly once during class
     * initialisation. It holds an id, not an Animation object, so loading one still needs a
     * Context.
     */
    public static final class AnimRes2 {
        /**
         * This holder's own interceptor slot, null until assigned; its constructor is the code
         * here that reads it.
         */
        public static Interceptable $ic;
        /**
         * A blank final. Java requires the static block to assign it exactly once, so deleting
         * that assignment, or also giving it an initialiser here, is a compile error.
         */
        public static final int loading_rotate;
        /**
         * Initialisers like this run before the static block because they come first in the
         * source. The order is harmless, since none of these values reads another field of this
         * class.
         */
        public static final int poly_sdk_common_dialog_fragment_in = R.anim.poly_sdk_common_dialog_fragment_in;
        public static final int poly_sdk_common_dialog_fragment_out = R.anim.poly_sdk_common_dialog_fragment_out;
        public static final int popupwindow_grow_fade_in = R.anim.popupwindow_grow_fade_in;
        public static final int popupwindow_grow_fade_in_from_bottom = R.anim.popupwindow_grow_fade_in_from_bottom;
        public static final int popupwindow_shrink_fade_out = R.anim.popupwindow_shrink_fade_out;
        public static final int popupwindow_shrink_fade_out_from_bottom = R.anim.popupwindow_shrink_fade_out_from_bottom;
        public static final int slide_in_bottom;
        public static final int slide_left_2_right;
        public static final int slide_out_bottom;
        public static final int slide_right_2_left;
        public transient FieldHolder $fh;

        static {
            // These five are assigned here rather than by a constant expression, so they are not
            // compile-time constants. A read from another class fetches the field at run time, and
            // the first such read triggers AnimRes2's initialisation.
            loading_rotate = R.anim.loading_rotate;
            slide_in_bottom = R.anim.slide_in_bottom;
            slide_left_2_right = R.anim.slide_left_2_right;
            slide_out_bottom = R.anim.slide_out_bottom;
            slide_right_2_left = R.anim.slide_right_2_left;
        }

        /**
         * Same handshake as the outer constructor, but driven by AnimRes2.$ic. Setting
         * AppResources.$ic has no effect on it, nor the reverse.
         */
        public AnimRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // If invokeUnInit throws, the exception propagates out of the constructor and no
                // AnimRes2 is created; this code catches nothing.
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
     * Attribute ids from R.attr, all copied in their declarations, so this holder has no static
     * block. The ksw*, vcv_et_*, textColor, popupAnimationStyle and popupBackground ids are the
     * same R.attr expressions that StyleableRes places in its SwitchButton,
     * PolyVerificationCodeView, ProgressButton and PopupWindow arrays.
     */
    public static final class AttrRes2 {
        /**
         * Null by default, and AttrRes2 itself never assigns it. Until it holds an interceptor,
         * the constructor body does no work.
         */
        public static Interceptable $ic;
        /**
         * If R.attr.kswAnimationDuration is itself a compile-time constant, so is this field, and
         * javac copies its value into each class that reads it. A changed attribute id then needs
         * those classes rebuilt too.
         */
        public static final int kswAnimationDuration = R.attr.kswAnimationDuration;
        public static final int kswBackColor = R.attr.kswBackColor;
        public static final int kswBackDrawable = R.attr.kswBackDrawable;
        public static final int kswBackRadius = R.attr.kswBackRadius;
        public static final int kswFadeBack = R.attr.kswFadeBack;
        public static final int kswTextAdjust = R.attr.kswTextAdjust;
        public static final int kswTextExtra = R.attr.kswTextExtra;
        public static final int kswTextOff = R.attr.kswTextOff;
        public static final int kswTextOn = R.attr.kswTextOn;
        public static final int kswTextThumbInset = R.attr.kswTextThumbInset;
        public static final int kswThumbColor = R.attr.kswThumbColor;
        public static final int kswThumbDrawable = R.attr.kswThumbDrawable;
        public static final int kswThumbHeight = R.attr.kswThumbHeight;
        public static final int kswThumbMargin = R.attr.kswThumbMargin;
        public static final int kswThumbMarginBottom = R.attr.kswThumbMarginBottom;
        public static final int kswThumbMarginLeft = R.attr.kswThumbMarginLeft;
        public static final int kswThumbMarginRight = R.attr.kswThumbMarginRight;
        public static final int kswThumbMarginTop = R.attr.kswThumbMarginTop;
        public static final int kswThumbRadius = R.attr.kswThumbRadius;
        public static final int kswThumbRangeRatio = R.attr.kswThumbRangeRatio;
        public static final int kswThumbWidth = R.attr.kswThumbWidth;
        public static final int kswTintColor = R.attr.kswTintColor;
        public static final int popupAnimationStyle = R.attr.popupAnimationStyle;
        public static final int popupBackground = R.attr.popupBackground;
        /**
         * The unqualified R here is the class imported at the top, so this is the app's textColor
         * attribute, not android.R.attr.textColor. The same expression is the single entry of
         * StyleableRes.ProgressButton.
         */
        public static final int textColor = R.attr.textColor;
        public static final int vcv_et_bg = R.attr.vcv_et_bg;
        public static final int vcv_et_cursor = R.attr.vcv_et_cursor;
        public static final int vcv_et_cursor_visible = R.attr.vcv_et_cursor_visible;
        public static final int vcv_et_number = R.attr.vcv_et_number;
        public static final int vcv_et_spacing = R.attr.vcv_et_spacing;
        public static final int vcv_et_text_color = R.attr.vcv_et_text_color;
        public static final int vcv_et_text_size = R.attr.vcv_et_text_size;
        public static final int vcv_et_width = R.attr.vcv_et_width;
        public transient FieldHolder $fh;

        /**
         * Instances hold no attribute data; construction serves the interceptor handshake only,
         * reading AttrRes2.$ic.
         */
        public AttrRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // Invoked with 65536, as in the other holders except StyleableRes, whose
                // constructor passes 65537.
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
     * Colour resource ids from R.color: nine are assigned in the static block and the rest inline.
     * Each field holds a resource id rather than an ARGB value. Getting the colour still takes a
     * Resources or Context lookup, which also applies any theme or configuration variant.
     */
    public static final class ColorRes2 {
        public static Interceptable $ic;
        public static final int black = R.color.black;
        public static final int cashersdk_divide_line = R.color.cashersdk_divide_line;
        public static final int cashier_sdk_coupon_price_background = R.color.cashier_sdk_coupon_price_background;
        public static final int cashier_sdk_dialog_background_color = R.color.cashier_sdk_dialog_background_color;
        /**
         * One of the nine blank finals filled in by the static block. Reading it from another
         * class is a run-time field access that first initialises ColorRes2.
         */
        public static final int cashiersdk_common_dialog_leftbtn_text_color;
        public static final int cashiersdk_common_dialog_line_color;
        public static final int cashiersdk_common_dialog_rightbtn_text_color;
        public static final int cashiersdk_common_dialog_title_content_color = R.color.cashiersdk_common_dialog_title_content_color;
        public static final int cashiersdk_common_dialog_title_text_color = R.color.cashiersdk_common_dialog_title_text_color;
        public static final int channel_bg = R.color.channel_bg;
        public static final int coupon_description = R.color.coupon_description;
        public static final int coupon_item_subtitle_color = R.color.coupon_item_subtitle_color;
        public static final int coupon_item_title_color = R.color.coupon_item_title_color;
        public static final int coupon_subtitle_color;
        public static final int coupon_subtitle_color_unselected;
        public static final int coupon_subtitle_icon_color = R.color.coupon_subtitle_icon_color;
        public static final int divider_color = R.color.divider_color;
        public static final int duxiaomancolor = R.color.duxiaomancolor;
        public static final int ksw_md_back_color = R.color.ksw_md_back_color;
        public static final int ksw_md_ripple_checked = R.color.ksw_md_ripple_checked;
        public static final int ksw_md_ripple_normal = R.color.ksw_md_ripple_normal;
        public static final int ksw_md_solid_checked = R.color.ksw_md_solid_checked;
        public static final int ksw_md_solid_checked_disable = R.color.ksw_md_solid_checked_disable;
        public static final int ksw_md_solid_disable = R.color.ksw_md_solid_disable;
        public static final int ksw_md_solid_normal = R.color.ksw_md_solid_normal;
        public static final int ksw_md_solid_shadow = R.color.ksw_md_solid_shadow;
        public static final int money_color = R.color.money_color;
        public static final int period_item_checked_color;
        public static final int period_item_sub_title_color;
        public static final int poly_color_1F1F1F = R.color.poly_color_1F1F1F;
        public static final int poly_color_858585 = R.color.poly_color_858585;
        public static final int poly_title_count_down_color;
        public static final int pop_tips_content_color = R.color.pop_tips_content_color;
        public static final int right_action_btn_text_color = R.color.right_action_btn_text_color;
        public static final int subtitle_color = R.color.subtitle_color;
        public static final int text_color_open_channel_list_fold = R.color.text_color_open_channel_list_fold;
        public static final int title_color;
        public transient FieldHolder $fh;

        static {
            // Java runs this block after every inline initialiser above it, under the
            // class-initialisation lock. A thread other than the initialising one that reads these
            // fields waits until all nine are set, rather than seeing zeros.
            cashiersdk_common_dialog_leftbtn_text_color = R.color.cashiersdk_common_dialog_leftbtn_text_color;
            cashiersdk_common_dialog_line_color = R.color.cashiersdk_common_dialog_line_color;
            cashiersdk_common_dialog_rightbtn_text_color = R.color.cashiersdk_common_dialog_rightbtn_text_color;
            coupon_subtitle_color = R.color.coupon_subtitle_color;
            coupon_subtitle_color_unselected = R.color.coupon_subtitle_color_unselected;
            period_item_checked_color = R.color.period_item_checked_color;
            period_item_sub_title_color = R.color.period_item_sub_title_color;
            poly_title_count_down_color = R.color.poly_title_count_down_color;
            title_color = R.color.title_color;
        }

        /**
         * Worked case: suppose $ic is non-null and its invokeUnInit leaves flag at 0. Then 0 & 1
         * is 0, so thisArg stays untouched, invokeInitBody is skipped, and the constructor returns
         * normally after the single call.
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
     * Dimension resource ids from R.dimen; only channel_loading_icon_size and
     * pay_loading_icon_size go through the static block. Each field is an id, whatever number its
     * name carries, so poly_dimens_12 does not hold 12. The size itself comes from a Resources
     * lookup such as getDimensionPixelSize.
     */
    public static final class DimenRes2 {
        public static Interceptable $ic;
        public static final int aiapps_context_menu_max_width = R.dimen.aiapps_context_menu_max_width;
        public static final int cashiersdk_common_dialog_button_height = R.dimen.cashiersdk_common_dialog_button_height;
        public static final int cashiersdk_common_dialog_content_margin = R.dimen.cashiersdk_common_dialog_content_margin;
        public static final int cashiersdk_common_dialog_line = R.dimen.cashiersdk_common_dialog_line;
        public static final int channel_list_icon_size = R.dimen.channel_list_icon_size;
        public static final int channel_list_icon_title_margin = R.dimen.channel_list_icon_title_margin;
        public static final int channel_list_item_height = R.dimen.channel_list_item_height;
        public static final int channel_list_item_left_margin = R.dimen.channel_list_item_left_margin;
        public static final int channel_list_item_right_margin = R.dimen.channel_list_item_right_margin;
        public static final int channel_list_landscape_margin = R.dimen.channel_list_landscape_margin;
        public static final int channel_list_open_fold = R.dimen.channel_list_open_fold;
        public static final int channel_list_portrait_default_height = R.dimen.channel_list_portrait_default_height;
        public static final int channel_list_subtitle_text_size = R.dimen.channel_list_subtitle_text_size;
        public static final int channel_list_title_subtitle_margin = R.dimen.channel_list_title_subtitle_margin;
        public static final int channel_list_title_text_size = R.dimen.channel_list_title_text_size;
        /**
         * Declared without a value, so the static block below must assign it. It and
         * pay_loading_icon_size are the only two such fields in this holder.
         */
        public static final int channel_loading_icon_size;
        public static final int confirm_pay_button_height = R.dimen.confirm_pay_button_height;
        public static final int confirm_pay_button_hor_margin = R.dimen.confirm_pay_button_hor_margin;
        public static final int confirm_pay_button_top_shadow_height = R.dimen.confirm_pay_button_top_shadow_height;
        public static final int confirm_pay_button_ver_margin = R.dimen.confirm_pay_button_ver_margin;
        public static final int ksw_md_thumb_ripple_size = R.dimen.ksw_md_thumb_ripple_size;
        public static final int ksw_md_thumb_shadow_inset = R.dimen.ksw_md_thumb_shadow_inset;
        public static final int ksw_md_thumb_shadow_inset_bottom = R.dimen.ksw_md_thumb_shadow_inset_bottom;
        public static final int ksw_md_thumb_shadow_inset_top = R.dimen.ksw_md_thumb_shadow_inset_top;
        public static final int ksw_md_thumb_shadow_offset = R.dimen.ksw_md_thumb_shadow_offset;
        public static final int ksw_md_thumb_shadow_size = R.dimen.ksw_md_thumb_shadow_size;
        public static final int ksw_md_thumb_solid_inset = R.dimen.ksw_md_thumb_solid_inset;
        public static final int ksw_md_thumb_solid_size = R.dimen.ksw_md_thumb_solid_size;
        public static final int pay_loading_icon_size;
        public static final int pay_money_layout_height = R.dimen.pay_money_layout_height;
        public static final int poly_auto_sign_loading_height = R.dimen.poly_auto_sign_loading_height;
        public static final int poly_dimens_1 = R.dimen.poly_dimens_1;
        public static final int poly_dimens_10 = R.dimen.poly_dimens_10;
        public static final int poly_dimens_11 = R.dimen.poly_dimens_11;
        public static final int poly_dimens_12 = R.dimen.poly_dimens_12;
        public static final int poly_dimens_13 = R.dimen.poly_dimens_13;
        public static final int poly_dimens_14 = R.dimen.poly_dimens_14;
        public static final int poly_dimens_15 = R.dimen.poly_dimens_15;
        public static final int poly_dimens_16 = R.dimen.poly_dimens_16;
        public static final int poly_dimens_17 = R.dimen.poly_dimens_17;
        public static final int poly_dimens_18 = R.dimen.poly_dimens_18;
        public static final int poly_dimens_19 = R.dimen.poly_dimens_19;
        public static final int poly_dimens_20 = R.dimen.poly_dimens_20;
        public static final int poly_dimens_24 = R.dimen.poly_dimens_24;
        public static final int poly_dimens_26 = R.dimen.poly_dimens_26;
        public static final int poly_dimens_32 = R.dimen.poly_dimens_32;
        public static final int poly_dimens_35 = R.dimen.poly_dimens_35;
        public static final int poly_dimens_36 = R.dimen.poly_dimens_36;
        public static final int poly_dimens_40 = R.dimen.poly_dimens_40;
        public static final int poly_dimens_50 = R.dimen.poly_dimens_50;
        public static final int poly_dimens_52 = R.dimen.poly_dimens_52;
        public static final int poly_dimens_55 = R.dimen.poly_dimens_55;
        public static final int poly_sp_13 = R.dimen.poly_sp_13;
        public static final int poly_sp_3 = R.dimen.poly_sp_3;
        public static final int real_pay_money_size = R.dimen.real_pay_money_size;
        public static final int text_size_open_channel_list_flod = R.dimen.text_size_open_channel_list_flod;
        public static final int title_height = R.dimen.title_height;
        public static final int title_size = R.dimen.title_size;
        public static final int title_top_margin = R.dimen.title_top_margin;
        public static final int total_pay_money_size = R.dimen.total_pay_money_size;
        public transient FieldHolder $fh;

        static {
            // These two reads run during DimenRes2's initialisation, after all the inline
            // initialisers above. A first read of either field from another class triggers that
            // initialisation before a value is returned.
            channel_loading_icon_size = R.dimen.channel_loading_icon_size;
            pay_loading_icon_size = R.dimen.pay_loading_icon_size;
        }

        /**
         * Identical handshake, keyed 65536, against DimenRes2.$ic. With no interceptor installed,
         * new DimenRes2() yields an empty object.
         */
        public DimenRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // Testing the bit, rather than comparing flag to 1, lets other bits be set without
                // changing the decision: a flag of 5 gives 5 & 1 = 1 and still takes the branch.
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Drawable resource ids from R.drawable; 21 come from the static block and the rest are set
     * inline. Holding ids instead of Drawable objects means initialising this class needs no
     * Context. Each image is fetched later through a Resources lookup.
     */
    public static final class DrawableRes2 {
        public static Interceptable $ic;
        public static final int swanapp_error_page_network_error = R.drawable.swanapp_error_page_network_error;
        public static final int cashersdk_common_dialog_background_shape = R.drawable.cashersdk_common_dialog_background_shape;
        public static final int cashersdk_common_dialog_background_shape_buttom = R.drawable.cashersdk_common_dialog_background_shape_buttom;
        public static final int cashersdk_common_skeleton_load_eeeeee_oval_shape = R.drawable.cashersdk_common_skeleton_load_eeeeee_oval_shape;
        public static final int cashersdk_common_skeleton_load_eeeeee_r_5_shape = R.drawable.cashersdk_common_skeleton_load_eeeeee_r_5_shape;
        public static final int cashersdk_common_skeleton_load_eeeeee_r_8_shape = R.drawable.cashersdk_common_skeleton_load_eeeeee_r_8_shape;
        public static final int cashersdk_common_skeleton_move_light = R.drawable.cashersdk_common_skeleton_move_light;
        /**
         * Filled by the static block. Like the 20 other fields assigned there, it is not a
         * compile-time constant, so callers read the field at run time.
         */
        public static final int cashersdk_conpon_item_background_left;
        public static final int cashersdk_conpon_item_background_right;
        public static final int cashersdk_coupon_buttom_shadow = R.drawable.cashersdk_coupon_buttom_shadow;
        public static final int cashersdk_dash_line_horizontal = R.drawable.cashersdk_dash_line_horizontal;
        public static final int channel_checked;
        public static final int channel_closenew = R.drawable.channel_closenew;
        public static final int channel_list_installment_shape = R.drawable.channel_list_installment_shape;
        public static final int channel_list_installment_shape_selected = R.drawable.channel_list_installment_shape_selected;
        public static final int channel_list_installment_shape_selector;
        public static final int conpon_item_checked = R.drawable.conpon_item_checked;
        public static final int conpon_item_unchecked = R.drawable.conpon_item_unchecked;
        public static final int coupon_item_line;
        public static final int coupon_more = R.drawable.coupon_more;
        public static final int coupon_selector = R.drawable.coupon_selector;
        public static final int cut = R.drawable.cut;
        public static final int discount_coupon_background_vip_tag;
        public static final int guide_no_pwd_pay_window_bg = R.drawable.guide_no_pwd_pay_window_bg;
        public static final int huabei_price_background_shape = R.drawable.huabei_price_background_shape;
        public static final int ic_loading_4_toast;
        public static final int ic_loading_for_dialog = R.drawable.ic_loading_for_dialog;
        public static final int ic_no_pwd_pay_guide = R.drawable.ic_no_pwd_pay_guide;
        public static final int ic_pay_back = R.drawable.ic_pay_back;
        public static final int ic_poly_sdk_drmb_pay_fail;
        public static final int ic_success_4_toast;
        public static final int icon_back = R.drawable.icon_back;
        public static final int icon_more_channel_list = R.drawable.icon_more_channel_list;
        public static final int installment_to_change = R.drawable.installment_to_change;
        public static final int ksw_md_thumb = R.drawable.ksw_md_thumb;
        public static final int loading = R.drawable.loading;
        public static final int miui_back_drawable = R.drawable.miui_back_drawable;
        public static final int miui_thumb_drawable = R.drawable.miui_thumb_drawable;
        public static final int more = R.drawable.more;
        public static final int oval_top_left_right = R.drawable.oval_top_left_right;
        public static final int pay_button_top_shape = R.drawable.pay_button_top_shape;
        public static final int pay_success = R.drawable.pay_success;
        public static final int pay_view_bg = R.drawable.pay_view_bg;
        public static final int period_background_shape = R.drawable.period_background_shape;
        public static final int period_item_checked_background_shape = R.drawable.period_item_checked_background_shape;
        public static final int period_list_confirm_button_enable_background_shape = R.drawable.period_list_confirm_button_enable_background_shape;
        public static final int period_list_confirm_button_pressed_background_shape = R.drawable.period_list_confirm_button_pressed_background_shape;
        public static final int period_list_confirm_button_selector = R.drawable.period_list_confirm_button_selector;
        public static final int period_list_confirm_button_unenable_background_shape = R.drawable.period_list_confirm_button_unenable_background_shape;
        public static final int poly_black_back_arrow = R.drawable.poly_black_back_arrow;
        public static final int poly_sdk_common_light_toast_bg = R.drawable.poly_sdk_common_light_toast_bg;
        public static final int poly_sdk_conpon_item_background_nouse_left = R.drawable.poly_sdk_conpon_item_background_nouse_left;
        public static final int poly_sdk_conpon_item_background_nouse_right = R.drawable.poly_sdk_conpon_item_background_nouse_right;
        public static final int poly_sdk_conpon_item_background_vip_left;
        public static final int poly_sdk_conpon_item_background_vip_right;
        public static final int poly_sdk_coupon_item_nouse_line = R.drawable.poly_sdk_coupon_item_nouse_line;
        public static final int poly_sdk_coupon_item_vip_line;
        public static final int poly_sdk_coupon_nouse_selector = R.drawable.poly_sdk_coupon_nouse_selector;
        public static final int poly_sdk_dialog_right_info_background_shape = R.drawable.poly_sdk_dialog_right_info_background_shape;
        public static final int poly_sdk_du_vip_coupon_tag_bg = R.drawable.poly_sdk_du_vip_coupon_tag_bg;
        public static final int poly_sdk_du_vip_guide_bg = R.drawable.poly_sdk_du_vip_guide_bg;
        public static final int poly_sdk_du_vip_item_arrows_down = R.drawable.poly_sdk_du_vip_item_arrows_down;
        public static final int poly_sdk_du_vip_item_bg = R.drawable.poly_sdk_du_vip_item_bg;
        public static final int poly_sdk_du_vip_item_bg_img = R.drawable.poly_sdk_du_vip_item_bg_img;
        public static final int poly_sdk_du_vip_item_decorate_img = R.drawable.poly_sdk_du_vip_item_decorate_img;
        public static final int poly_sdk_du_vip_item_dot_line = R.drawable.poly_sdk_du_vip_item_dot_line;
        public static final int poly_sdk_pay_back_view_bg = R.drawable.poly_sdk_pay_back_view_bg;
        public static final int poly_sdk_simple_toast_bg = R.drawable.poly_sdk_simple_toast_bg;
        public static final int poly_sdk_verification_code_cursor_bg;
        public static final int poly_sdk_verification_code_et_bg;
        public static final int poly_sdk_verification_code_et_error_bg;
        public static final int poly_sdk_vip_checked;
        public static final int poly_sdk_vip_unchecked;
        public static final int pop_window_bg = R.drawable.pop_window_bg;
        public static final int popup_view_bg = R.drawable.popup_view_bg;
        public static final int success = R.drawable.success;
        public static final int tip_view_bg = R.drawable.tip_view_bg;
        public static final int tips_loading = R.drawable.tips_loading;
        public static final int toast_loading_view_bg = R.drawable.toast_loading_view_bg;
        public static final int unchecked;
        public static final int wechat_sign_bottom_back = R.drawable.wechat_sign_bottom_back;
        public static final int wechat_sign_query_doing;
        public static final int wechat_sign_query_fail;
        public static final int wechat_sign_query_success;
        public transient FieldHolder $fh;

        static {
            // The 21 assignments follow declaration order, but any order would give the same
            // result. Each reads a different R.drawable field, and none reads a field of
            // DrawableRes2.
            cashersdk_conpon_item_background_left = R.drawable.cashersdk_conpon_item_background_left;
            cashersdk_conpon_item_background_right = R.drawable.cashersdk_conpon_item_background_right;
            channel_checked = R.drawable.channel_checked;
            channel_list_installment_shape_selector = R.drawable.channel_list_installment_shape_selector;
            coupon_item_line = R.drawable.coupon_item_line;
            discount_coupon_background_vip_tag = R.drawable.discount_coupon_background_vip_tag;
            ic_loading_4_toast = R.drawable.ic_loading_4_toast;
            ic_poly_sdk_drmb_pay_fail = R.drawable.ic_poly_sdk_drmb_pay_fail;
            ic_success_4_toast = R.drawable.ic_success_4_toast;
            poly_sdk_conpon_item_background_vip_left = R.drawable.poly_sdk_conpon_item_background_vip_left;
            poly_sdk_conpon_item_background_vip_right = R.drawable.poly_sdk_conpon_item_background_vip_right;
            poly_sdk_coupon_item_vip_line = R.drawable.poly_sdk_coupon_item_vip_line;
            poly_sdk_verification_code_cursor_bg = R.drawable.poly_sdk_verification_code_cursor_bg;
            poly_sdk_verification_code_et_bg = R.drawable.poly_sdk_verification_code_et_bg;
            poly_sdk_verification_code_et_error_bg = R.drawable.poly_sdk_verification_code_et_error_bg;
            poly_sdk_vip_checked = R.drawable.poly_sdk_vip_checked;
            poly_sdk_vip_unchecked = R.drawable.poly_sdk_vip_unchecked;
            unchecked = R.drawable.unchecked;
            wechat_sign_query_doing = R.drawable.wechat_sign_query_doing;
            wechat_sign_query_fail = R.drawable.wechat_sign_query_fail;
            wechat_sign_query_success = R.drawable.wechat_sign_query_success;
        }

        /**
         * Handshake against DrawableRes2.$ic with key 65536; bit 0 of the returned flag decides
         * whether the instance is passed on through thisArg.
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
     * View ids from R.id, mostly assigned in the static block, plus title, which is read from
     * another R class. A lookup such as findViewById(IdRes2.pay_button) matches only a view whose
     * id equals this value. Copying the value straight from R keeps it equal to R.id.pay_button.
     */
    public static final class IdRes2 {
        public static Interceptable $ic;
        /**
         * First of the many blank finals assigned in the static block. Leaving any of them
         * unassigned there would stop the class compiling.
         */
        public static final int agree_no_pwd_pay_btn;
        public static final int back;
        public static final int bg_view;
        public static final int bt_pay_already_finish;
        public static final int bt_pay_meet_problems;
        /**
         * Inline because it reads R.id.bt_radio directly. This and the other initialised fields
         * run before the static block, though the order has no effect on the values.
         */
        public static final int bt_radio = R.id.bt_radio;
        public static final int cashersdk_tv_coupon_price;
        public static final int cashier_couponlist_view;
        public static final int cashier_fl_title_content;
        public static final int cashiersdk_btn_view_group;
        public static final int cashiersdk_common_dialog_tv_content;
        public static final int cashiersdk_common_dialog_tv_title;
        public static final int cashiersdk_conmon_dialog_btn_left;
        public static final int cashiersdk_conmon_dialog_btn_right;
        public static final int cashiersdk_conmon_dialog_line;
        public static final int cashiersdk_dialog_rightinfo__btn_right;
        public static final int cashiersdk_dialog_rightinfo_btn_left;
        public static final int cashiersdk_dialog_rightinfo_tv_content;
        public static final int cashiersdk_dialog_rightinfo_tv_title;
        public static final int channel_desc_view;
        public static final int channel_icon_view;
        public static final int channel_list_container = R.id.channel_list_container;
        public static final int channel_list_scroll_view;
        public static final int channel_list_view;
        public static final int channel_name_view;
        public static final int channel_pop_view;
        public static final int channel_select_view;
        public static final int chosePeriod = R.id.chosePeriod;
        public static final int close_button;
        public static final int commission = R.id.commission;
        public static final int commissionText = R.id.commissionText;
        public static final int coupon;
        public static final int coupon_duvip_explain_item;
        public static final int coupon_item_ll;
        public static final int coupon_layout;
        public static final int coupon_list_layout;
        public static final int coupon_no_use_item_ll;
        public static final int coupon_no_use_title;
        public static final int coupon_subtitle;
        public static final int coupon_subtitle_icon;
        public static final int coupon_tag;
        public static final int coupon_title;
        public static final int cut;
        public static final int du_vip_item_arrows;
        public static final int du_vip_view;
        public static final int finish_payment = R.id.finish_payment;
        public static final int fl_du_vip_item_content;
        public static final int fl_right_content;
        public static final int jaldetra;
        public static final int icon_more;
        public static final int installmentTitle;
        public static final int installmentTotal = R.id.installmentTotal;
        public static final int installmentTotalText = R.id.installmentTotalText;
        public static final int iv_close;
        public static final int iv_du_vip_item_select_view;
        public static final int iv_guide_icon;
        public static final int iv_pay_back;
        public static final int layout_check_order_status = R.id.layout_check_order_status;
        public static final int left_action_btn = R.id.left_action_btn;
        public static final int line = R.id.line;
        public static final int ll_channel_list_content = R.id.ll_channel_list_content;
        public static final int ll_du_vip_assist_content;
        public static final int ll_du_vip_detail_item;
        public static final int ll_du_vip_selector;
        public static final int ll_installment_group;
        public static final int ll_instalment_detail;
        public static final int ll_instalment_money;
        public static final int ll_left_content;
        public static final int ll_total_price = R.id.ll_total_price;
        public static final int loading_progress_view = R.id.loading_progress_view;
        public static final int money;
        public static final int move_light;
        public static final int no_pwd_img = R.id.no_pwd_img;
        public static final int pay_button;
        public static final int pay_money_layout;
        public static final int period_item_view = R.id.period_item_view;
        public static final int period_layout = R.id.period_layout;
        public static final int period_list = R.id.period_list;
        public static final int period_sub_title = R.id.period_sub_title;
        public static final int period_title = R.id.period_title;
        public static final int poly_apply_sign_success_view;
        public static final int poly_apply_sign_title;
        public static final int poly_apply_sign_view;
        public static final int poly_back_business_page;
        public static final int poly_back_icon;
        public static final int poly_bg;
        public static final int poly_bottom_bar = R.id.poly_bottom_bar;
        public static final int poly_channel_board;
        public static final int poly_channel_pop_view;
        public static final int poly_channel_second_icon;
        public static final int poly_content_view;
        public static final int poly_guide_agree_no_pwd_close;
        public static final int poly_layout_action_of_btn;
        public static final int poly_market_view;
        public static final int poly_name_content = R.id.poly_name_content;
        public static final int poly_notice_dialog_left_action_btn;
        public static final int poly_notice_dialog_progress_view;
        public static final int poly_notice_dialog_right_action_btn;
        public static final int poly_notice_dialog_single_btn;
        public static final int poly_notice_dialog_tips;
        public static final int poly_notice_dialog_title;
        public static final int poly_notice_known_single_btn;
        public static final int poly_pay_title_text;
        public static final int poly_query_sign_renew_status;
        public static final int poly_random_market_subtitle;
        public static final int poly_random_market_title;
        public static final int poly_sdk_bank_icon;
        public static final int poly_sdk_bank_layout = R.id.poly_sdk_bank_layout;
        public static final int poly_sdk_bank_list_back;
        public static final int poly_sdk_bank_list_view;
        public static final int poly_sdk_bank_name;
        public static final int poly_sdk_bank_select_view;
        public static final int poly_sdk_channel_list_back;
        public static final int poly_sdk_choose_other_bank;
        public static final int poly_sdk_digital_bank_pay;
        public static final int poly_sdk_digital_bank_view;
        public static final int poly_sdk_digital_dynamic_code_view;
        public static final int poly_sdk_layout_agree_notice = R.id.poly_sdk_layout_agree_notice;
        public static final int poly_sdk_layout_agree_result;
        public static final int poly_sdk_no_pwd_img_tip;
        public static final int poly_sdk_no_pwd_tip_detail;
        public static final int poly_sdk_pay_channel_disable_desc;
        public static final int poly_sdk_retry_get_verify_code;
        public static final int poly_sdk_toast_msg_icon;
        public static final int poly_sdk_toast_msg_tv;
        public static final int poly_sdk_tv_verify_code_tip;
        public static final int poly_sdk_verify_code_view;
        public static final int poly_sdk_verify_mobile_tip;
        public static final int poly_sign_auto_renew_back_btn;
        public static final int poly_sign_auto_renew_query_layout;
        public static final int poly_sign_bg_view;
        public static final int poly_sign_button;
        public static final int poly_sign_channel_desc_view;
        public static final int poly_sign_close_button;
        public static final int poly_sign_item_image;
        public static final int poly_sign_item_name;
        public static final int poly_sign_item_select_view;
        public static final int poly_sign_loading;
        public static final int poly_sign_mid_content;
        public static final int poly_sign_price_layout;
        public static final int poly_sign_price_text;
        public static final int poly_sign_renew_confirm;
        public static final int poly_sign_renew_notice;
        public static final int poly_sign_renew_status;
        public static final int poly_sign_renew_status_img;
        public static final int poly_sign_renew_success;
        public static final int poly_sign_renew_tip_layout = R.id.poly_sign_renew_tip_layout;
        public static final int poly_sign_tip_content;
        public static final int poly_sign_title_text;
        public static final int poly_sing_tip_text;
        public static final int poly_web_view;
        public static final int pop_button;
        public static final int pop_tips;
        public static final int pop_title;
        public static final int popup_view;
        public static final int price_text;
        public static final int progress_bar;
        public static final int repayment = R.id.repayment;
        public static final int right_action_btn = R.id.right_action_btn;
        public static final int root_layout;
        public static final int select_icon;
        public static final int select_no_use_icon;
        public static final int sub_text = R.id.sub_text;
        public static final int subtitle;
        public static final int switch_button;
        public static final int text_view;
        public static final int tip_loading_progress_parent;
        public static final int tip_loading_view;
        public static final int tip_skeleton_screen_loading_view;
        public static final int tip_text_view;
        public static final int tip_view;
        public static final int title;
        public static final int title_layout = R.id.title_layout;
        public static final int toast_loading_view;
        public static final int toast_text_view;
        public static final int tv_du_vip_agreement;
        public static final int tv_du_vip_assist_title;
        public static final int tv_du_vip_price;
        public static final int tv_du_vip_price_unit;
        public static final int tv_du_vip_title;
        public static final int tv_guide_btn;
        public static final int tv_guide_msg;
        public static final int tv_installment_total;
        public static final int tv_instalment_money;
        public static final int tv_open_fold;
        public static final int tv_service_charge;
        public static final int view_du_vip_bg;
        public static final int view_line;
        public static final int view_right_info_dot_line;
        public static final int view_translucence_shade;
        public static final int vip_guide_view;
        public static final int webView;
        public transient FieldHolder $fh;

        static {
            // Each blank final above is assigned here exactly once, as Java demands. Adding a view
            // id therefore takes either a declaration with an initialiser, or a bare declaration
            // plus a line in this block.
            agree_no_pwd_pay_btn = R.id.agree_no_pwd_pay_btn;
            back = R.id.back;
            bg_view = R.id.bg_view;
            bt_pay_already_finish = R.id.bt_pay_already_finish;
            bt_pay_meet_problems = R.id.bt_pay_meet_problems;
            cashersdk_tv_coupon_price = R.id.cashersdk_tv_coupon_price;
            cashier_couponlist_view = R.id.cashier_couponlist_view;
            cashier_fl_title_content = R.id.cashier_fl_title_content;
            cashiersdk_btn_view_group = R.id.cashiersdk_btn_view_group;
            cashiersdk_common_dialog_tv_content = R.id.cashiersdk_common_dialog_tv_content;
            cashiersdk_common_dialog_tv_title = R.id.cashiersdk_common_dialog_tv_title;
            cashiersdk_conmon_dialog_btn_left = R.id.cashiersdk_conmon_dialog_btn_left;
            cashiersdk_conmon_dialog_btn_right = R.id.cashiersdk_conmon_dialog_btn_right;
            cashiersdk_conmon_dialog_line = R.id.cashiersdk_conmon_dialog_line;
            cashiersdk_dialog_rightinfo__btn_right = R.id.cashiersdk_dialog_rightinfo__btn_right;
            cashiersdk_dialog_rightinfo_btn_left = R.id.cashiersdk_dialog_rightinfo_btn_left;
            cashiersdk_dialog_rightinfo_tv_content = R.id.cashiersdk_dialog_rightinfo_tv_content;
            cashiersdk_dialog_rightinfo_tv_title = R.id.cashiersdk_dialog_rightinfo_tv_title;
            channel_desc_view = R.id.channel_desc_view;
            channel_icon_view = R.id.channel_icon_view;
            channel_list_scroll_view = R.id.channel_list_scroll_view;
            channel_list_view = R.id.channel_list_view;
            channel_name_view = R.id.channel_name_view;
            channel_pop_view = R.id.channel_pop_view;
            channel_select_view = R.id.channel_select_view;
            close_button = R.id.close_button;
            coupon = R.id.coupon;
            coupon_duvip_explain_item = R.id.coupon_duvip_explain_item;
            coupon_item_ll = R.id.coupon_item_ll;
            coupon_layout = R.id.coupon_layout;
            coupon_list_layout = R.id.coupon_list_layout;
            coupon_no_use_item_ll = R.id.coupon_no_use_item_ll;
            coupon_no_use_title = R.id.coupon_no_use_title;
            coupon_subtitle = R.id.coupon_subtitle;
            coupon_subtitle_icon = R.id.coupon_subtitle_icon;
            coupon_tag = R.id.coupon_tag;
            coupon_title = R.id.coupon_title;
            cut = R.id.cut;
            du_vip_item_arrows = R.id.du_vip_item_arrows;
            du_vip_view = R.id.du_vip_view;
            fl_du_vip_item_content = R.id.fl_du_vip_item_content;
            fl_right_content = R.id.fl_right_content;
            jaldetra = R.id.jaldetra;
            icon_more = R.id.icon_more;
            installmentTitle = R.id.installmentTitle;
            iv_close = R.id.iv_close;
            iv_du_vip_item_select_view = R.id.iv_du_vip_item_select_view;
            iv_guide_icon = R.id.iv_guide_icon;
            iv_pay_back = R.id.iv_pay_back;
            ll_du_vip_assist_content = R.id.ll_du_vip_assist_content;
            ll_du_vip_detail_item = R.id.ll_du_vip_detail_item;
            ll_du_vip_selector = R.id.ll_du_vip_selector;
            ll_installment_group = R.id.ll_installment_group;
            ll_instalment_detail = R.id.ll_instalment_detail;
            ll_instalment_money = R.id.ll_instalment_money;
            ll_left_content = R.id.ll_left_content;
            money = R.id.money;
            move_light = R.id.move_light;
            pay_button = R.id.pay_button;
            pay_money_layout = R.id.pay_money_layout;
            poly_apply_sign_success_view = R.id.poly_apply_sign_success_view;
            poly_apply_sign_title = R.id.poly_apply_sign_title;
            poly_apply_sign_view = R.id.poly_apply_sign_view;
            poly_back_business_page = R.id.poly_back_business_page;
            poly_back_icon = R.id.poly_back_icon;
            poly_bg = R.id.poly_bg;
            poly_channel_board = R.id.poly_channel_board;
            poly_channel_pop_view = R.id.poly_channel_pop_view;
            poly_channel_second_icon = R.id.poly_channel_second_icon;
            poly_content_view = R.id.poly_content_view;
            poly_guide_agree_no_pwd_close = R.id.poly_guide_agree_no_pwd_close;
            poly_layout_action_of_btn = R.id.poly_layout_action_of_btn;
            poly_market_view = R.id.poly_market_view;
            poly_notice_dialog_left_action_btn = R.id.poly_notice_dialog_left_action_btn;
            poly_notice_dialog_progress_view = R.id.poly_notice_dialog_progress_view;
            poly_notice_dialog_right_action_btn = R.id.poly_notice_dialog_right_action_btn;
            poly_notice_dialog_single_btn = R.id.poly_notice_dialog_single_btn;
            poly_notice_dialog_tips = R.id.poly_notice_dialog_tips;
            poly_notice_dialog_title = R.id.poly_notice_dialog_title;
            poly_notice_known_single_btn = R.id.poly_notice_known_single_btn;
            poly_pay_title_text = R.id.poly_pay_title_text;
            poly_query_sign_renew_status = R.id.poly_query_sign_renew_status;
            poly_random_market_subtitle = R.id.poly_random_market_subtitle;
            poly_random_market_title = R.id.poly_random_market_title;
            poly_sdk_bank_icon = R.id.poly_sdk_bank_icon;
            poly_sdk_bank_list_back = R.id.poly_sdk_bank_list_back;
            poly_sdk_bank_list_view = R.id.poly_sdk_bank_list_view;
            poly_sdk_bank_name = R.id.poly_sdk_bank_name;
            poly_sdk_bank_select_view = R.id.poly_sdk_bank_select_view;
            poly_sdk_channel_list_back = R.id.poly_sdk_channel_list_back;
            poly_sdk_choose_other_bank = R.id.poly_sdk_choose_other_bank;
            poly_sdk_digital_bank_pay = R.id.poly_sdk_digital_bank_pay;
            poly_sdk_digital_bank_view = R.id.poly_sdk_digital_bank_view;
            poly_sdk_digital_dynamic_code_view = R.id.poly_sdk_digital_dynamic_code_view;
            poly_sdk_layout_agree_result = R.id.poly_sdk_layout_agree_result;
            poly_sdk_no_pwd_img_tip = R.id.poly_sdk_no_pwd_img_tip;
            poly_sdk_no_pwd_tip_detail = R.id.poly_sdk_no_pwd_tip_detail;
            poly_sdk_pay_channel_disable_desc = R.id.poly_sdk_pay_channel_disable_desc;
            poly_sdk_retry_get_verify_code = R.id.poly_sdk_retry_get_verify_code;
            poly_sdk_toast_msg_icon = R.id.poly_sdk_toast_msg_icon;
            poly_sdk_toast_msg_tv = R.id.poly_sdk_toast_msg_tv;
            poly_sdk_tv_verify_code_tip = R.id.poly_sdk_tv_verify_code_tip;
            poly_sdk_verify_code_view = R.id.poly_sdk_verify_code_view;
            poly_sdk_verify_mobile_tip = R.id.poly_sdk_verify_mobile_tip;
            poly_sign_auto_renew_back_btn = R.id.poly_sign_auto_renew_back_btn;
            poly_sign_auto_renew_query_layout = R.id.poly_sign_auto_renew_query_layout;
            poly_sign_bg_view = R.id.poly_sign_bg_view;
            poly_sign_button = R.id.poly_sign_button;
            poly_sign_channel_desc_view = R.id.poly_sign_channel_desc_view;
            poly_sign_close_button = R.id.poly_sign_close_button;
            poly_sign_item_image = R.id.poly_sign_item_image;
            poly_sign_item_name = R.id.poly_sign_item_name;
            poly_sign_item_select_view = R.id.poly_sign_item_select_view;
            poly_sign_loading = R.id.poly_sign_loading;
            poly_sign_mid_content = R.id.poly_sign_mid_content;
            poly_sign_price_layout = R.id.poly_sign_price_layout;
            poly_sign_price_text = R.id.poly_sign_price_text;
            poly_sign_renew_confirm = R.id.poly_sign_renew_confirm;
            poly_sign_renew_notice = R.id.poly_sign_renew_notice;
            poly_sign_renew_status = R.id.poly_sign_renew_status;
            poly_sign_renew_status_img = R.id.poly_sign_renew_status_img;
            poly_sign_renew_success = R.id.poly_sign_renew_success;
            poly_sign_tip_content = R.id.poly_sign_tip_content;
            poly_sign_title_text = R.id.poly_sign_title_text;
            poly_sing_tip_text = R.id.poly_sing_tip_text;
            poly_web_view = R.id.poly_web_view;
            pop_button = R.id.pop_button;
            pop_tips = R.id.pop_tips;
            pop_title = R.id.pop_title;
            popup_view = R.id.popup_view;
            price_text = R.id.price_text;
            progress_bar = R.id.progress_bar;
            root_layout = R.id.root_layout;
            select_icon = R.id.select_icon;
            select_no_use_icon = R.id.select_no_use_icon;
            subtitle = R.id.subtitle;
            switch_button = R.id.switch_button;
            text_view = R.id.text_view;
            tip_loading_progress_parent = R.id.tip_loading_progress_parent;
            tip_loading_view = R.id.tip_loading_view;
            tip_skeleton_screen_loading_view = R.id.tip_skeleton_screen_loading_view;
            tip_text_view = R.id.tip_text_view;
            tip_view = R.id.tip_view;
            // The one id read from butterknife.R instead of the imported R, so IdRes2.title
            // follows that class's title value, not the R imported at the top.
            title = butterknife.R.id.title;
            toast_loading_view = R.id.toast_loading_view;
            toast_text_view = R.id.toast_text_view;
            tv_du_vip_agreement = R.id.tv_du_vip_agreement;
            tv_du_vip_assist_title = R.id.tv_du_vip_assist_title;
            tv_du_vip_price = R.id.tv_du_vip_price;
            tv_du_vip_price_unit = R.id.tv_du_vip_price_unit;
            tv_du_vip_title = R.id.tv_du_vip_title;
            tv_guide_btn = R.id.tv_guide_btn;
            tv_guide_msg = R.id.tv_guide_msg;
            tv_installment_total = R.id.tv_installment_total;
            tv_instalment_money = R.id.tv_instalment_money;
            tv_open_fold = R.id.tv_open_fold;
            tv_service_charge = R.id.tv_service_charge;
            view_du_vip_bg = R.id.view_du_vip_bg;
            view_line = R.id.view_line;
            view_right_info_dot_line = R.id.view_right_info_dot_line;
            view_translucence_shade = R.id.view_translucence_shade;
            vip_guide_view = R.id.vip_guide_view;
            webView = R.id.webView;
        }

        /**
         * Same handshake, keyed 65536, against IdRes2.$ic.
         */
        public IdRes2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    // Set only on the branch where bit 0 is on; on the other paths the context
                    // does not receive this instance from this code.
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * One integer resource id from R.integer. The field is the id; the integer it names comes from
     * Resources.getInteger at run time.
     */
    public static final class IntegerRes {
        public static Interceptable $ic;
        /**
         * The one value this holder has, initialised inline, so IntegerRes has no static block. If
         * R.integer.animation_default_duration is a compile-time constant, this field is one too.
         */
        public static final int animation_default_duration = R.integer.animation_default_duration;
        public transient FieldHolder $fh;

        /**
         * Handshake keyed 65536 against IntegerRes.$ic. Without an interceptor it creates an empty
         * object.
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
     * Layout resource ids from R.layout, most assigned in the static block. A value here is what
     * LayoutInflater.inflate or setContentView takes as its layout argument; the view ids in
     * IdRes2 then locate views inside the inflated tree.
     */
    public static final class LayoutRes2 {
        public static Interceptable $ic;
        /**
         * A blank final like most of its neighbours. The static block assigns it, and a read from
         * another class triggers LayoutRes2's initialisation first.
         */
        public static final int activity_guide_agree_no_pwd_pay;
        public static final int activity_pay_web;
        public static final int activity_poly = R.layout.activity_poly;
        public static final int activity_poly_web_view;
        public static final int activity_sign_auto_renew;
        public static final int button_progress;
        public static final int coupon_entrance;
        public static final int coupon_list;
        public static final int coupon_list_item;
        public static final int default_pop_window;
        public static final int dialog_common_cashiersdk;
        public static final int dialog_couponlist_cashiersdk;
        public static final int digital_bank_channel_list_item;
        public static final int jaldetra_item;
        public static final int layout_poly_digital_wallet_view;
        public static final int layout_poly_sdk_common_toast;
        public static final int layout_poly_sdk_simple_toast;
        public static final int pay_confirm;
        public static final int pay_success;
        public static final int period_list = R.layout.period_list;
        public static final int period_list_item = R.layout.period_list_item;
        public static final int poly_activity_apply_sign_ability;
        public static final int poly_dialog_guide_no_secret_pay_dialog;
        public static final int poly_notice_dialog_window;
        public static final int poly_sdk_bank_list;
        public static final int poly_sdk_dialog_right_info;
        public static final int poly_sdk_right_info_view;
        public static final int poly_view_apply_sign;
        public static final int poly_view_apply_sign_success;
        public static final int poly_view_auto_sign_channel_item;
        public static final int poly_view_auto_sign_channel_list;
        public static final int poly_view_market;
        public static final int poly_view_random_marekt;
        public static final int poly_view_sign_skeleton_screen_loading;
        public static final int view_channel_list;
        public static final int view_channel_list_item;
        public static final int view_confirm_finish = R.layout.view_confirm_finish;
        public static final int view_du_vip_guide;
        public static final int view_radio_window = R.layout.view_radio_window;
        public static final int view_skeleton_screen_loading;
        public static final int view_tip;
        public static final int view_toast_loading;
        public transient FieldHolder $fh;

        static {
            // Assigns the 37 blank finals in declaration order. Each line reads one R.layout
            // field, so the lines can be reordered freely, but none can be dropped without a
            // compile error.
            activity_guide_agree_no_pwd_pay = R.layout.activity_guide_agree_no_pwd_pay;
            activity_pay_web = R.layout.activity_pay_web;
            activity_poly_web_view = R.layout.activity_poly_web_view;
            activity_sign_auto_renew = R.layout.activity_sign_auto_renew;
            button_progress = R.layout.button_progress;
            coupon_entrance = R.layout.coupon_entrance;
            coupon_list = R.layout.coupon_list;
            coupon_list_item = R.layout.coupon_list_item;
            default_pop_window = R.layout.default_pop_window;
            dialog_common_cashiersdk = R.layout.dialog_common_cashiersdk;
            dialog_couponlist_cashiersdk = R.layout.dialog_couponlist_cashiersdk;
            digital_bank_channel_list_item = R.layout.digital_bank_channel_list_item;
            jaldetra_item = R.layout.jaldetra_item;
            layout_poly_digital_wallet_view = R.layout.layout_poly_digital_wallet_view;
            layout_poly_sdk_common_toast = R.layout.layout_poly_sdk_common_toast;
            layout_poly_sdk_simple_toast = R.layout.layout_poly_sdk_simple_toast;
            pay_confirm = R.layout.pay_confirm;
            pay_success = R.layout.pay_success;
            poly_activity_apply_sign_ability = R.layout.poly_activity_apply_sign_ability;
            poly_dialog_guide_no_secret_pay_dialog = R.layout.poly_dialog_guide_no_secret_pay_dialog;
            poly_notice_dialog_window = R.layout.poly_notice_dialog_window;
            poly_sdk_bank_list = R.layout.poly_sdk_bank_list;
            poly_sdk_dialog_right_info = R.layout.poly_sdk_dialog_right_info;
            poly_sdk_right_info_view = R.layout.poly_sdk_right_info_view;
            poly_view_apply_sign = R.layout.poly_view_apply_sign;
            poly_view_apply_sign_success = R.layout.poly_view_apply_sign_success;
            poly_view_auto_sign_channel_item = R.layout.poly_view_auto_sign_channel_item;
            poly_view_auto_sign_channel_list = R.layout.poly_view_auto_sign_channel_list;
            poly_view_market = R.layout.poly_view_market;
            poly_view_random_marekt = R.layout.poly_view_random_marekt;
            poly_view_sign_skeleton_screen_loading = R.layout.poly_view_sign_skeleton_screen_loading;
            view_channel_list = R.layout.view_channel_list;
            view_channel_list_item = R.layout.view_channel_list_item;
            view_du_vip_guide = R.layout.view_du_vip_guide;
            view_skeleton_screen_loading = R.layout.view_skeleton_screen_loading;
            view_tip = R.layout.view_tip;
            view_toast_loading = R.layout.view_toast_loading;
        }

        /**
         * Handshake keyed 65536 against LayoutRes2.$ic.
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
     * The strings of a page's web-view component (its domain error).
     */
    public static final class ResourceIds {
        /**
         * This holder and RawResources declare no $ic, no $fh and no constructor. Creating either
         * runs only the implicit default constructor and consults no interceptor.
         */
        public static final int swanapp_domain_error = R.string.swanapp_domain_error;
    }

    /**
     * String resource ids from R.string, with app_name read from another package's R class. An id
     * turns into text only through Resources.getString or Context.getString, which pick the
     * variant for the device's current locale and configuration.
     */
    public static final class StringRes2 {
        public static Interceptable $ic;
        public static final int aiapps_debug_params_empty = R.string.aiapps_debug_params_empty;
        public static final int swan_app_landscape_device_debug_config_success = R.string.swan_app_landscape_device_debug_config_success;
        /**
         * Reads app_name from a different R class than the one imported, so its value follows that
         * class.
         */
        public static final int app_name = com.baidu.util.R.string.app_name;
        /**
         * One of the 13 blank finals filled in by the static block. From another class, a read of
         * it is a run-time field access that first initialises StringRes2.
         */
        public static final int calculate_price_default_error;
        public static final int commission = R.string.commission;
        public static final int common_error_tips;
        public static final int coupon_calculate_error;
        public static final int finish = R.string.finish;
        public static final int finish_already = R.string.finish_already;
        public static final int get_channel_fail;
        public static final int host_market_calculate_error;
        public static final int installment_total;
        public static final int open_channel_list = R.string.open_channel_list;
        public static final int order_tracking = R.string.order_tracking;
        public static final int pay_confirm = R.string.pay_confirm;
        public static final int pay_confirm_sub_text = R.string.pay_confirm_sub_text;
        public static final int pay_fail_please_tran_again = R.string.pay_fail_please_tran_again;
        public static final int pay_failed;
        public static final int pay_failed_sub_text;
        public static final int pay_first_interface_fail;
        public static final int pay_meet_problems = R.string.pay_meet_problems;
        public static final int pay_second_interface_fail;
        public static final int paying = R.string.paying;
        public static final int paying_4_no_pwd = R.string.paying_4_no_pwd;
        public static final int poly_error_tips;
        public static final int poly_fast_pay_loading;
        public static final int poly_sign_dialog_content = R.string.poly_sign_dialog_content;
        public static final int poly_sign_dialog_title = R.string.poly_sign_dialog_title;
        public static final int poly_sign_success_know = R.string.poly_sign_success_know;
        public static final int poly_sign_success_tip = R.string.poly_sign_success_tip;
        public static final int poly_sign_tip = R.string.poly_sign_tip;
        public static final int repayment = R.string.repayment;
        public static final int user_know = R.string.user_know;
        public static final int wechat_not_available = R.string.wechat_not_available;
        public static final int wx_h5_trade_fail;
        public transient FieldHolder $fh;

        static {
            // Java runs these 13 assignments after the inline initialisers above, under the
            // class-initialisation lock. Threads other than the initialising one wait until all of
            // them are set.
            calculate_price_default_error = R.string.calculate_price_default_error;
            common_error_tips = R.string.common_error_tips;
            coupon_calculate_error = R.string.coupon_calculate_error;
            get_channel_fail = R.string.get_channel_fail;
            host_market_calculate_error = R.string.host_market_calculate_error;
            installment_total = R.string.installment_total;
            pay_failed = R.string.pay_failed;
            pay_failed_sub_text = R.string.pay_failed_sub_text;
            pay_first_interface_fail = R.string.pay_first_interface_fail;
            pay_second_interface_fail = R.string.pay_second_interface_fail;
            poly_error_tips = R.string.poly_error_tips;
            poly_fast_pay_loading = R.string.poly_fast_pay_loading;
            wx_h5_trade_fail = R.string.wx_h5_trade_fail;
        }

        /**
         * Handshake keyed 65536 against StringRes2.$ic; bit 0 of the flag chooses between one
         * interceptor call and two.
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
     * Style and theme resource ids from R.style: six are assigned in the static block and three
     * inline. A field holds the style's id only; the attribute values the style defines are
     * resolved when a theme or dialog applies it.
     */
    public static final class StyleRes2 {
        public static Interceptable $ic;
        /**
         * A blank final assigned in the static block; reading it from another class first
         * initialises StyleRes2.
         */
        public static final int CashierSDK_CommonDialog;
        public static final int PolyTheme = R.style.PolyTheme;
        public static final int PolyTranslucentTheme = R.style.PolyTranslucentTheme;
        public static final int PopupWindow_DropDownDown;
        public static final int PopupWindow_DropDownUp;
        public static final int cashier_coupon_dialog_anim;
        public static final int poly_sdk_dialog_fragment_anim;
        public static final int poly_sdk_dialog_fragment_theme;
        public static final int poly_sdk_result_proxy_activity = R.style.poly_sdk_result_proxy_activity;
        public transient FieldHolder $fh;

        static {
            // Six assignments in declaration order. Each reads a separate R.style field, so their
            // order does not affect the result.
            CashierSDK_CommonDialog = R.style.CashierSDK_CommonDialog;
            PopupWindow_DropDownDown = R.style.PopupWindow_DropDownDown;
            PopupWindow_DropDownUp = R.style.PopupWindow_DropDownUp;
            cashier_coupon_dialog_anim = R.style.cashier_coupon_dialog_anim;
            poly_sdk_dialog_fragment_anim = R.style.poly_sdk_dialog_fragment_anim;
            poly_sdk_dialog_fragment_theme = R.style.poly_sdk_dialog_fragment_theme;
        }

        /**
         * Handshake keyed 65536 against StyleRes2.$ic.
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
     * Raw resource ids.
     */
    public static final class RawResources {
        /** The channel file: its first line is the channel the app was shipped through. */
        public static final int tnconfig = R.raw.tnconfig;
    }

    /**
     * Index constants and attribute arrays for reading custom view attributes. An array such as
     * SwitchButton goes to obtainStyledAttributes, and each Name_attr constant is that attribute's
     * position in it, used as the index for TypedArray getters. Positions and constants must stay
     * in step: inserting an array entry without renumbering makes later indices read the wrong
     * attribute.
     */
    public static final class StyleableRes {
        /**
         * A blank final set in the static block, so not a compile-time constant. Reading it from
         * another class initialises StyleableRes, including the static block and its clinit check.
         */
        public static final int PolyVerificationCodeView_vcv_et_bg;
        public static final int PolyVerificationCodeView_vcv_et_cursor;
        public static final int PolyVerificationCodeView_vcv_et_cursor_visible;
        public static final int PolyVerificationCodeView_vcv_et_number;
        public static final int PolyVerificationCodeView_vcv_et_spacing;
        public static final int PolyVerificationCodeView_vcv_et_text_color;
        public static final int PolyVerificationCodeView_vcv_et_text_size;
        public static final int PolyVerificationCodeView_vcv_et_width;
        /**
         * A literal-initialised static final, and so a compile-time constant that javac copies
         * into callers. Reading it neither initialises StyleableRes nor runs the clinit check. It
         * names position 1 of PopupWindow, where android.R.attr.popupAnimationStyle sits.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 1;
        /**
         * Position 0 holds android.R.attr.popupBackground, the first of the two platform
         * attributes in PopupWindow.
         */
        public static final int PopupWindow_android_popupBackground = 0;
        /**
         * Position 2 is R.attr.overlapAnchor from the imported R; it and the two entries after it
         * are not platform attributes.
         */
        public static final int PopupWindow_overlapAnchor = 2;
        /**
         * The app's own popupAnimationStyle at 3 and popupBackground at 4 follow the platform
         * attributes of the same names at 1 and 0. A read must use the index for the namespace the
         * layout actually set.
         */
        public static final int PopupWindow_popupAnimationStyle = 3;
        public static final int PopupWindow_popupBackground = 4;
        /**
         * The only position in the one-element ProgressButton array, hence 0.
         */
        public static final int ProgressButton_textColor;
        /**
         * The 22 ksw* indices run from 0 to 21 in the same order as the first 22 SwitchButton
         * entries; kswTintColor, at 21, is the last of them.
         */
        public static final int SwitchButton_kswAnimationDuration;
        public static final int SwitchButton_kswBackColor;
        public static final int SwitchButton_kswBackDrawable;
        public static final int SwitchButton_kswBackRadius;
        public static final int SwitchButton_kswFadeBack;
        public static final int SwitchButton_kswTextAdjust;
        public static final int SwitchButton_kswTextExtra;
        public static final int SwitchButton_kswTextOff;
        public static final int SwitchButton_kswTextOn;
        public static final int SwitchButton_kswTextThumbInset;
        public static final int SwitchButton_kswThumbColor;
        public static final int SwitchButton_kswThumbDrawable;
        public static final int SwitchButton_kswThumbHeight;
        public static final int SwitchButton_kswThumbMargin;
        public static final int SwitchButton_kswThumbMarginBottom;
        public static final int SwitchButton_kswThumbMarginLeft;
        public static final int SwitchButton_kswThumbMarginRight;
        public static final int SwitchButton_kswThumbMarginTop;
        public static final int SwitchButton_kswThumbRadius;
        public static final int SwitchButton_kswThumbRangeRatio;
        public static final int SwitchButton_kswThumbWidth;
        public static final int SwitchButton_kswTintColor;
        /**
         * The sb_* indices continue at 22 and end at 39, after the 22 ksw* entries. These are
         * literals and therefore compile-time constants, while the ksw* indices are set in the
         * static block. Reading a ksw* index from another class initialises StyleableRes; reading
         * an sb_* index does not.
         */
        public static final int SwitchButton_sb_background = 22;
        public static final int SwitchButton_sb_border_width = 23;
        public static final int SwitchButton_sb_button_color = 24;
        public static final int SwitchButton_sb_checked = 25;
        public static final int SwitchButton_sb_checked_color = 26;
        public static final int SwitchButton_sb_checkline_color = 27;
        public static final int SwitchButton_sb_checkline_width = 28;
        public static final int SwitchButton_sb_effect_duration = 29;
        public static final int SwitchButton_sb_enable_effect = 30;
        public static final int SwitchButton_sb_shadow_color = 31;
        public static final int SwitchButton_sb_shadow_effect = 32;
        public static final int SwitchButton_sb_shadow_offset = 33;
        public static final int SwitchButton_sb_shadow_radius = 34;
        public static final int SwitchButton_sb_show_indicator = 35;
        public static final int SwitchButton_sb_uncheck_color = 36;
        public static final int SwitchButton_sb_uncheckcircle_color = 37;
        public static final int SwitchButton_sb_uncheckcircle_radius = 38;
        /**
         * Index 39 is the last slot. SwitchButton holds 40 entries, so an attribute appended to
         * the array would take index 40.
         */
        public static final int SwitchButton_sb_uncheckcircle_width = 39;
        // Not final: a Titan patch may take over the class initialisation and skip these assignments.
        public static int[] PolyVerificationCodeView;
        /**
         * Null until the static block builds it. It stays null if the clinit check takes over and
         * skips that setup, unless it is assigned elsewhere.
         */
        public static int[] PopupWindow;
        public static int[] ProgressButton;
        public static int[] SwitchButton;
        /**
         * Apart from any outside assignment, the static block below can store an interceptor here
         * before any StyleableRes instance exists, so the very first constructor call may already
         * take the intercepted path.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // The index constants are set before the clinit check, so they hold their values even
            // on the path where the check skips the array setup.
            PolyVerificationCodeView_vcv_et_bg = 0;
            PolyVerificationCodeView_vcv_et_cursor = 1;
            PolyVerificationCodeView_vcv_et_cursor_visible = 2;
            PolyVerificationCodeView_vcv_et_number = 3;
            PolyVerificationCodeView_vcv_et_spacing = 4;
            PolyVerificationCodeView_vcv_et_text_color = 5;
            PolyVerificationCodeView_vcv_et_text_size = 6;
            PolyVerificationCodeView_vcv_et_width = 7;
            ProgressButton_textColor = 0;
            SwitchButton_kswAnimationDuration = 0;
            SwitchButton_kswBackColor = 1;
            SwitchButton_kswBackDrawable = 2;
            SwitchButton_kswBackRadius = 3;
            SwitchButton_kswFadeBack = 4;
            SwitchButton_kswTextAdjust = 5;
            SwitchButton_kswTextExtra = 6;
            SwitchButton_kswTextOff = 7;
            SwitchButton_kswTextOn = 8;
            SwitchButton_kswTextThumbInset = 9;
            SwitchButton_kswThumbColor = 10;
            SwitchButton_kswThumbDrawable = 11;
            SwitchButton_kswThumbHeight = 12;
            SwitchButton_kswThumbMargin = 13;
            SwitchButton_kswThumbMarginBottom = 14;
            SwitchButton_kswThumbMarginLeft = 15;
            SwitchButton_kswThumbMarginRight = 16;
            SwitchButton_kswThumbMarginTop = 17;
            SwitchButton_kswThumbRadius = 18;
            SwitchButton_kswThumbRangeRatio = 19;
            SwitchButton_kswThumbWidth = 20;
            SwitchButton_kswTintColor = 21;
            // Reads the shared ClassClinitInterceptorStorage.$ic once into a local. When it is
            // null, the labelled block skips the check and falls through to build all four arrays.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // A registered clinit interceptor may install $ic and replace the array setup below.
            clinit: {
                if (interceptable != null) {
                    // Sends a fixed int and a string to the interceptor; invokePostClinit below
                    // receives the same pair, so changing one call without the other leaves them
                    // mismatched.
                    InterceptResult result = interceptable.invokeClinit(1771665927, "Lg/c/y/c$k;");
                    // A null result changes nothing: $ic keeps its value and the arrays are built
                    // below.
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        // A result without an interceptor leaves $ic as it was instead of clearing
                        // it, so an interceptor stored earlier survives.
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // Bit 0 of result.flags decides the takeover. With flags 1 or 3,
                        // invokePostClinit runs and the break skips all four array assignments.
                        // With 0 or 2, the arrays are built here, even when an interceptor was
                        // just installed.
                        if ((result.flags & 1) != 0) {
                            // Called only on the takeover path, after $ic may have been set and
                            // before the block is left; when this code builds the arrays itself,
                            // invokePostClinit is not called.
                            interceptable.invokePostClinit(1771665927, "Lg/c/y/c$k;");
                            // Leaves the labelled block, so the four arrays keep their default
                            // null unless something else assigns them.
                            break clinit;
                        }
                    }
                }
                // Eight entries in the order of the PolyVerificationCodeView_* indices 0 to 7. For
                // instance, PolyVerificationCodeView_vcv_et_width is 7 and reads
                // R.attr.vcv_et_width, the last entry.
                PolyVerificationCodeView = new int[]{R.attr.vcv_et_bg, R.attr.vcv_et_cursor,
                        R.attr.vcv_et_cursor_visible, R.attr.vcv_et_number, R.attr.vcv_et_spacing,
                        R.attr.vcv_et_text_color, R.attr.vcv_et_text_size, R.attr.vcv_et_width};
                // Entries 0 and 1 come from android.R and the rest from the imported R.
                // PopupWindow_android_popupBackground (0) and PopupWindow_popupBackground (4)
                // therefore read two different attributes with the same short name.
                PopupWindow = new int[]{android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
                        R.attr.overlapAnchor, R.attr.popupAnimationStyle, R.attr.popupBackground};
                // One entry, read at ProgressButton_textColor, which is 0.
                ProgressButton = new int[]{R.attr.textColor};
                // Forty entries: the 22 ksw* attributes at 0 to 21, in the order of the
                // SwitchButton_ksw* indices, then the 18 sb_* attributes at 22 to 39. For example,
                // SwitchButton_kswTintColor (21) picks R.attr.kswTintColor, while
                // SwitchButton_sb_background (22) picks R.attr.sb_background.
                SwitchButton = new int[]{R.attr.kswAnimationDuration, R.attr.kswBackColor, R.attr.kswBackDrawable,
                        R.attr.kswBackRadius, R.attr.kswFadeBack, R.attr.kswTextAdjust, R.attr.kswTextExtra,
                        R.attr.kswTextOff, R.attr.kswTextOn, R.attr.kswTextThumbInset, R.attr.kswThumbColor,
                        R.attr.kswThumbDrawable, R.attr.kswThumbHeight, R.attr.kswThumbMargin,
                        R.attr.kswThumbMarginBottom, R.attr.kswThumbMarginLeft, R.attr.kswThumbMarginRight,
                        R.attr.kswThumbMarginTop, R.attr.kswThumbRadius, R.attr.kswThumbRangeRatio,
                        R.attr.kswThumbWidth, R.attr.kswTintColor, R.attr.sb_background, R.attr.sb_border_width,
                        R.attr.sb_button_color, R.attr.sb_checked, R.attr.sb_checked_color, R.attr.sb_checkline_color,
                        R.attr.sb_checkline_width, R.attr.sb_effect_duration, R.attr.sb_enable_effect,
                        R.attr.sb_shadow_color, R.attr.sb_shadow_effect, R.attr.sb_shadow_offset,
                        R.attr.sb_shadow_radius, R.attr.sb_show_indicator, R.attr.sb_uncheck_color,
                        R.attr.sb_uncheckcircle_color, R.attr.sb_uncheckcircle_radius, R.attr.sb_uncheckcircle_width};
            }
        }

        /**
         * Same handshake as the other holders, but it passes 65537 rather than 65536 to both
         * calls. It reads $ic only after class initialisation has finished, so an interceptor
         * stored by the static block is already visible to the first constructor.
         */
        public StyleableRes() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // The key here differs from the one used by the sibling holders; invokeInitBody
                // below gets the same 65537.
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
