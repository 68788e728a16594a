/*
 * Gathers string keys and a few boolean and int defaults as public constants in one class, next to
 * the usual interceptable constructor. Each is a compile-time constant. Code that reads one gets
 * the literal copied in when it is compiled, so a changed value reaches only classes compiled
 * afterwards. An instance holds no data of its own beyond the field holder.
 */
package app.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@swan.api.annotation.keep.KeepAnnotation
public class PreferenceKeys {
    public static Interceptable $ic;
    /**
     * Key values are matched as exact strings. Two constants with the same text would name the
     * same entry, and every value in this list is distinct.
     */
    public static final String KEY_SESSION_REFRESH_COUNT = "key_session_refresh_count";
    public static final String T7_MEM_CTL = "t7_mem_ctl";
    public static final String XLIS_LG_ENABLE = "xlis_lg_enable";
    public static final String MESSAGE_FOLLOW_VERSION_CODE = "message_follow_version_code";
    public static final String SPLASH_VERSION = "splash_version";
    /**
     * This value keeps its upper case and its leading and trailing underscores. Any reader of the
     * same entry must use this exact text, because "split_time_key" would be a different key.
     */
    public static final String SPLIT_TIME_KEY = "_SPLIT_TIME_KEY_";
    public static final String VIRTUAL_RUNTIME_CHECKED = "virtual_runtime_checked";
    public static final String SPLASH_SOURCE_TYPE = "splash_source_type";
    public static final String KEY_KEYBOARD_ADJUST = "key_keyboard_adjust";
    public static final String SORT = "sort";
    public static final String ACT_ID = "act_id";
    public static final String APP_INIT = "app_init";
    public static final String INTRODUCTION_VERSION = "introduction_version";
    public static final String SPLASH_WARM_AGREE = "splash_warm_agree";
    public static final String CURRENT_LOGIN_STATE = "current_login_state";
    public static final String SOURCE_GOOGLE = "source_google";
    public static final String TABBAR_SKIN_DATA = "tabbar_skin_data";
    public static final String PRESET_TABDATA_META_DATA_ID = "preset_tabdata_meta_data_id";
    public static final String FIRST_LAUNCH_PERMISSION_REQUEST = "first_launch_permission_request";
    public static final String CRASH_UPLOAD_SYNC_SWITCHER = "crash_upload_sync_switcher";
    public static final String CRASH_NATIVE_UPLOAD_SYNC_SWITCHER = "crash_native_upload_sync_switcher";
    public static final String LAG_UPLOAD_SYNC_UPLOAD = "lag_upload_sync_upload";
    public static final String LAG_BLOCK_ACTIVE_UPLOAD = "lag_block_active_upload";
    public static final String ACTIVE_OPTIMIZE_EXP_ID = "active_optimize_exp_id";
    public static final String LAUNCH_RESTORE_SWITCHER = "launch_restore_switcher";
    public static final String LAUNCH_SET_SYSTEM_FONT = "launch_set_system_font";
    public static final String DEV_SETTINGS = "dev_settings";
    public static final String LAUNCH_SET_SYSTEM_FONT_SHOW = "launch_set_system_font_show";
    public static final String KEY_BOX_USE_HTTPS = "key_box_use_https";
    public static final String USER_ACTIVELY_SET_FONT = "user_actively_set_font";
    /**
     * DEFAULT_ENABLED is a plain boolean set to true, not a key, even though it sits among the key
     * strings.
     */
    public static final boolean DEFAULT_ENABLED = true;
    public static final String LAUNCH_SET_SYSTEM_FONT_TOAST_SHOW = "launch_set_system_font_toast_show";
    public static final String KEY_TMP_USE_HTTP = "key_tmp_use_http";
    public static final String NEW_USER_INSTALL_TIME = "new_user_install_time";
    /**
     * DEFAULT_VALUE is the int 0 and is the only numeric constant in the class.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final String KEY_LAST_TMP_HTTP_TS = "key_last_tmp_http_ts";
    public static final String KEY_HTTPS_LOG = "key_https_log";
    public static final String RN_BUNDLE_PRESET_INSTALLED = "rn_bundle_preset_installed";
    public static final String RN_BUNDLE_LAST_PRESET_VERSION = "rn_bundle_last_preset_version";
    /**
     * Lookups must match these two values letter for letter, including the spelling "psersonal",
     * since any other spelling is a different string.
     */
    public static final String PSERSONALCENTER_ITEM_DATA_VERSION = "psersonalcenter_item_data_version";
    public static final String PSERSONAL_ITEM_NEW_TIP_VERSION = "psersonal_item_new_tip_version";
    public static final String ZEUS_SPDY_SETTING = "zeus_spdy_setting";
    public static final String WEBKIT_INSTALL_TYPE_SILENT = "webkit_install_type_silent";
    public static final String WEBKIT_DO_BUILDIN_INSTALL = "webkit_do_buildin_install";
    public static final String ZEUS_MODE_NOADS_USER_SET = "zeus_mode_noads_user_set";
    public static final String KERNEL_WEBKIT_STATE = "kernel_webkit_state";
    public static final String OLD_VIDEO_HISTORY_EXECUTE = "old_video_history_execute";
    public static final String UBC_KEY_FLOW_HANDLE = "ubc_key_flow_handle";
    public static final String USE_SYS_WEBKIT = "use_sys_webkit";
    /**
     * DEFAULT_DISABLED and OPTION_DISABLED below are both false. They are separate names with the
     * same value, so changing one leaves the other as it is.
     */
    public static final boolean DEFAULT_DISABLED = false;
    /**
     * The value contains a dot where the constant's name has an underscore. Referring to the
     * constant avoids retyping the literal with the wrong character.
     */
    public static final String USE_NA2_0_H5_ZEUS = "use_na2.0_h5_zeus";
    public static final boolean OPTION_DISABLED = false;
    public static final String ENABLE_MULTIPLE_PROCESS = "enable_multiple_process";
    public static final String KEY_TEXT_SIZE = "key_text_size";
    public static final String ACTIVITY_TRACE_ENABLE = "activity_trace_enable";
    public static final String KEY_SESSION_ID = "key_session_id";
    /**
     * Marked transient, so Java serialization leaves this holder out.
     */
    public transient FieldHolder $fh;
    
    public PreferenceKeys() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The interceptor claims the constructor only when bit 0 is set. Otherwise control
            // falls through to an empty default body.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
