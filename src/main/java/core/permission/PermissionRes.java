/*
 * Gathers Android resource ids into nested holder classes, one holder for each resource kind. Each
 * holder copies its values from the generated R class when that holder is first initialized, and
 * the values are final from then on. The outer class and every holder each carry their own Titan
 * hook slots and a constructor that only consults the hook. No holder keeps any other state.
 */
package core.permission;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 申请权限相关的资源引用类
 */
public final class PermissionRes {
    /**
     * $ic stays null unless the Titan runtime installs an interceptor, and each nested holder has
     * its own separate $ic.
     */
    public transient FieldHolder $fh;
    public static Interceptable $ic;

    /**
     * All five color ids are assigned in the static block, so none of them is a compile-time
     * constant: each is read at runtime and none can serve as a switch case label.
     */
    public static final class Colors {
        public static final int core_permission_go_setting_text_color;
        public static final int core_permission_dialog_info_color;
        public static final int core_permission_guide_icon_text_color;
        public static final int core_permission_next_step_text_color;
        public static final int core_permission_next_step_top_divider_color;
        public transient FieldHolder $fh;
        public static Interceptable $ic;

        static {
            core_permission_go_setting_text_color = R.color.core_permission_go_setting_text_color;
            core_permission_dialog_info_color = R.color.core_permission_dialog_info_color;
            core_permission_guide_icon_text_color = R.color.core_permission_guide_icon_text_color;
            core_permission_next_step_text_color = R.color.core_permission_next_step_text_color;
            core_permission_next_step_top_divider_color = R.color.core_permission_next_step_top_divider_color;
        }

        public Colors() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                // invokeInitBody runs only when the hook sets bit 1 during invokeUnInit; otherwise
                // construction ends with no effect, since the holder has no instance data.
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * Inline initializers and the static block both run during one class initialization, in
     * textual order, so the inline fields are set before the static block runs.
     */
    public static final class Dimens {
        public static final int core_permission_dialog_width;
        public static final int core_permission_go_setting_button_margin_top;
        /**
         * Only inline-initialized fields can be compile-time constants, and only when the R field
         * they copy is itself a constant; otherwise they are read at runtime like the rest.
         */
        public static final int core_permission_go_setting_cancel_button_margin_bottom = R.dimen.core_permission_go_setting_cancel_button_margin_bottom;
        public static final int core_permission_go_setting_cancel_button_margin_left = R.dimen.core_permission_go_setting_cancel_button_margin_left;
        public static final int core_permission_go_setting_padding = R.dimen.core_permission_go_setting_padding;
        public static final int core_permission_go_setting_text_size = R.dimen.core_permission_go_setting_text_size;
        public static final int core_permission_guide_dialog_button_height;
        public static final int core_permission_guide_dialog_button_width;
        public static final int core_permission_guide_dialog_divider_height;
        public static final int core_permission_guide_dialog_height;
        public static final int core_permission_guide_icon_margin;
        public static final int core_permission_guide_icon_margin_top;
        public static final int core_permission_guide_icon_size;
        public static final int core_permission_guide_icon_text_margin_top;
        public static final int core_permission_guide_icon_text_size;
        public static final int core_permission_guide_info_margin_top = R.dimen.core_permission_guide_info_margin_top;
        public static final int core_permission_guide_info_size;
        public static final int core_permission_guide_title_size;
        public transient FieldHolder $fh;
        public static Interceptable $ic;

        static {
            core_permission_dialog_width = R.dimen.core_permission_dialog_width;
            core_permission_go_setting_button_margin_top = R.dimen.core_permission_go_setting_button_margin_top;
            core_permission_guide_dialog_button_height = R.dimen.core_permission_guide_dialog_button_height;
            core_permission_guide_dialog_button_width = R.dimen.core_permission_guide_dialog_button_width;
            core_permission_guide_dialog_divider_height = R.dimen.core_permission_guide_dialog_divider_height;
            core_permission_guide_dialog_height = R.dimen.core_permission_guide_dialog_height;
            core_permission_guide_icon_margin = R.dimen.core_permission_guide_icon_margin;
            core_permission_guide_icon_margin_top = R.dimen.core_permission_guide_icon_margin_top;
            core_permission_guide_icon_size = R.dimen.core_permission_guide_icon_size;
            core_permission_guide_icon_text_margin_top = R.dimen.core_permission_guide_icon_text_margin_top;
            core_permission_guide_icon_text_size = R.dimen.core_permission_guide_icon_text_size;
            core_permission_guide_info_size = R.dimen.core_permission_guide_info_size;
            core_permission_guide_title_size = R.dimen.core_permission_guide_title_size;
        }

        public Dimens() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                // The key passed here goes to Dimens' own $ic, so the same key used by other
                // holders' constructors reaches each holder's own interceptor.
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * defaultIcon is filled from the static block below and the remaining five ids inline; the R
     * name it copies is used as it stands.
     */
    public static final class Drawables {
        public static final int defaultIcon;
        public static final int core_permission_guide_next_step_button_bg = R.drawable.core_permission_guide_next_step_button_bg;
        public static final int core_permission_location_icon = R.drawable.core_permission_location_icon;
        public static final int core_permission_phone_icon = R.drawable.core_permission_phone_icon;
        public static final int core_permission_storage_icon = R.drawable.core_permission_storage_icon;
        public static final int permission_guide_dialog_bg = R.drawable.permission_guide_dialog_bg;
        public transient FieldHolder $fh;
        public static Interceptable $ic;

        static {
            defaultIcon = R.drawable.a;
        }

        public Drawables() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * One view id is set inline and two in the static block; all three come from R.id with
     * matching names.
     */
    public static final class Ids {
        public static final int core_permission_go_setting_button = R.id.core_permission_go_setting_button;
        public static final int core_permission_go_setting_cancel_button;
        public static final int core_permission_go_setting_message;
        public transient FieldHolder $fh;
        public static Interceptable $ic;

        static {
            core_permission_go_setting_cancel_button = R.id.core_permission_go_setting_cancel_button;
            core_permission_go_setting_message = R.id.core_permission_go_setting_message;
        }

        public Ids() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * A single layout id set inline; this holder has no static block.
     */
    public static final class Layouts {
        public static final int core_permission_go_setting = R.layout.core_permission_go_setting;
        public transient FieldHolder $fh;
        public static Interceptable $ic;

        public Layouts() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * Eight string ids are set inline and three in the static block, and all of them get their
     * values during Strings2's class initialization.
     */
    public static final class Strings2 {
        public static final int core_permission_go_setting = R.string.core_permission_go_setting;
        public static final int core_permission_go_setting_cancel = R.string.core_permission_go_setting_cancel;
        public static final int core_permission_go_setting_message = R.string.core_permission_go_setting_message;
        public static final int core_permission_go_setting_title;
        public static final int core_permission_guide_info = R.string.core_permission_guide_info;
        public static final int core_permission_guide_next_step;
        public static final int core_permission_guide_title = R.string.core_permission_guide_title;
        public static final int core_permission_location_text = R.string.core_permission_location_text;
        public static final int core_permission_phone_text = R.string.core_permission_phone_text;
        /**
         * Like every blank final in these holders, this cannot be a switch case label because it
         * is not a constant variable.
         */
        public static final int core_permission_show_permission_cycle;
        public static final int core_permission_storage_text = R.string.core_permission_storage_text;
        public transient FieldHolder $fh;
        public static Interceptable $ic;

        static {
            core_permission_go_setting_title = R.string.core_permission_go_setting_title;
            core_permission_guide_next_step = R.string.core_permission_guide_next_step;
            core_permission_show_permission_cycle = R.string.core_permission_show_permission_cycle;
        }

        public Strings2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * BdPermissionGotoSettingDialog and BdPermissionGuideDialog come from the static block, and
     * the other five style ids from inline initializers.
     */
    public static final class Styles {
        public static final int AppBaseTheme = R.style.AppBaseTheme;
        public static final int AppTheme = R.style.AppTheme;
        public static final int BdPermissionGotoSettingDialog;
        public static final int BdPermissionGotoSettingTitle = R.style.BdPermissionGotoSettingTitle;
        public static final int BdPermissionGuideDialog;
        public static final int BdPermissionGuideTitle = R.style.BdPermissionGuideTitle;
        public static final int BdWaitingDialog = R.style.BdWaitingDialog;
        public transient FieldHolder $fh;
        public static Interceptable $ic;

        static {
            BdPermissionGotoSettingDialog = R.style.BdPermissionGotoSettingDialog;
            BdPermissionGuideDialog = R.style.BdPermissionGuideDialog;
        }

        public Styles() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * The outer class holds only the hook slots, so creating it does nothing unless a hook is
     * installed and sets flag bit 1 of its init context.
     */
    public PermissionRes() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
