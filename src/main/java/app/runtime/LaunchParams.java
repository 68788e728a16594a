/*
 * Defines the string key names used for launch parameters, including app identity, core versions,
 * runtime mode and config, UI mask styling, local debugging and launch timing. The interface holds
 * only constants. Code that implements or names it reads them directly, and extending EventNames
 * brings that interface's names into scope as well. A nested ExtraKeys interface groups extra-data
 * keys, and one of them is re-exported at the top level.
 */
package app.runtime;

public interface LaunchParams extends EventNames {

    /**
     * Fields of a nested interface are implicitly public static final. They are reached as
     * LaunchParams.ExtraKeys.NAME, or through the alias further down.
     */
    interface ExtraKeys {
        String EXT_DATA_KEY = "mExtraData";
        String THIRD_EXT_KEY = "third_ext";
        String CLICK_TIME_KEY = "click_time";
        String ABTEST_INFO_KEY = "aiapp_abtest_info";
    }

    /**
     * Each value is the literal key text. Renaming a constant is harmless, but changing its string
     * breaks anything written or read under the old key.
     */
    String APP_VERSION_CODE = "app_version_code";
    String APP_NAME = "app_name";
    String APP_ICON_URL = "app_icon_url";
    String APP_DESC = "app_desc";
    String APP_CATEGORY = "app_category";
    String APP_SUBJECT = "app_subject";
    /**
     * The key strings mix styles, snake_case in some and camelCase in others. The literal has to
     * match, not the style of the constant's name.
     */
    String APP_FRAME_TYPE = "appFrameType";
    String APP_FRAME_ORIENTATION = "appFrameOrientation";
    String APP_SWAN_INFO = "app_swan_info";
    String APP_UPDATE_TAG = "app_update_tag";
    String APP_PAY_PROTECTED = "app_pay_protected";
    String APP_LAUNCH_SUBPKGNAME = "app_launch_subpkgname";

    String SWAN_APP_INDEPENDENT = "swan_app_independent";
    String SWAN_CORE_VERSION ="swanCoreVersion";
    String EXTENSION_CORE ="extensionCore";
    String SWAN_CORE_FALLBACK_COUNT ="swanCoreFallbackCount";
    String TARGET_SWAN_VERSION ="targetSwanVersion";

    String RUNTIME_CONFIG ="runtimeConfig";
    String RUNTIME_MODE ="runtimeMode";
    /**
     * The leading underscore belongs to the key string itself.
     */
    String SWAN_LAUNCHER_EXT ="_swan_launcher_ext";
    String NA_EXT_PARAMS ="_naExtParams";

    String SWAN_APP_SUB_ROOT_PATH = "swan_app_sub_root_path";
    String UI_MASK = "UIMask";
    String UI_MASK_COLOR = "UIMaskColor";
    String UI_MASK_ALPHA = "UIMaskAlpha";
    String FROM_HOST = "fromHost";
    String LAUNCH_FLAGS = "launchFlags";
    String HALF_MODE_STYLE = "halfModeStyle";
    String CTS_LAUNCH_MODE = "cts_launch_mode";
    /**
     * In this group the m prefix is part of each key string, not only of the constant names.
     */
    String M_APP_ID = "mAppId";
    String M_PAGE = "mPage";
    String M_FROM = "mFrom";
    String M_FROM_LAST = "mFromLast";
    String M_APP_TITLE = "mAppTitle";
    String M_APP_KEY = "mAppKey";
    String M_CLICK_ID = "mClickId";
    String M_IS_DEBUG = "mIsDebug";
    /**
     * This is an alias of ExtraKeys.EXT_DATA_KEY, so both constants hold the same key and changing
     * the nested value changes this one too.
     */
    String M_EXTRA_DATA = ExtraKeys.EXT_DATA_KEY;
    String M_SUBSCRIBE_WITHOUT_CLICK = "mSubscribeWithoutClick";
    String FLAG_TRUE = "1";
    String MAX_SWAN_VERSION ="max_swan_version";
    String MIN_SWAN_VERSION ="min_swan_version";

    /**
     * 本地调试参数
     */
    String CONSOLE_SWITCH = "console_switch";
    String LOCAL_DEBUG_PARAMS = "local_debug_params";
    String LOCAL_DEBUG_SWITCH = "local_debug_switch";

    String LOCAL_DEBUG_WS_HOST = "local_debug_ws_host";
    String LOCAL_DEBUG_WS_PORT = "local_debug_ws_port";
    String TOOL_IP = "tool_ip";
    String TOOL_PORT = "tool_port";

    String PROJECT_ID ="projectId";

    String PROPERTY_LAUNCH_URL ="property_launch_url";
    String PROPERTY_LAUNCH_COST ="property_launch_cost";
    String PROPERTY_WEB_MODE_DEGRADE ="property_web_mode_degrade";
    String PMS_DB_INFO_UPDATED ="pms_db_info_updated";
    String PMS_DB_INFO_ONLOAD ="pms_db_info_onload";

    String VELOCE_START_TIME="veloce_start_time";
    String LAUNCH_APP_DOWNLOAD_URL ="launch_app_download_url";
    String LAUNCH_ID ="launch_id";
    String LAUNCH_BY_RELOAD ="launch_by_reload";
    String LAST_LAUNCH_ID ="last_launch_id";
    String LAUNCH_INTERVAL ="launch_interval";
    String HOST_LAUNCH_TYPE ="host_launch_type";
    String HOST_LAUNCH_REFER ="host_launch_refer";
    String MAIN_PID ="main_pid";
    String BOX_COLD_LAUNCH ="box_cold_launch";
    /**
     * These key strings start with t7_ while the constant names do not, so search by the literal
     * when tracing their use.
     */
    String LOADING_START_TIME ="t7_loading_start";
    String LOADING_END_TIME ="t7_loading_end";
    String LAUNCH_TIME ="launch_time";
    String LAUNCH_TIME_ON_MAIN ="launch_time_on_main";
    String SHOULD_IGNORE_LAUNCH_TIME ="should_ignore_launch_time";
    String APP_SCHEME ="launchScheme";
    String NAVIGATE_BAR_COLOR_KEY ="navigate_bar_color_key";
    String PMS_UPDATE_APP_SIGN ="pms_update_app_sign";
    String PMS_UPDATE_EXPECT_PKG_VER ="pms_update_expect_pkg_ver";

    String CUSTOMIZED_SCALE ="customizedScale";
    String CUSTOMIZED_HEIGHT ="customizedHeight";

    /**
     * These values are camelCase, unlike the snake_case timing keys just above.
     */
    String RESET_TO_FIRST_PAGE ="resetToFirstPage";
    String DISABLE_CLOSE_BY_MASK ="disableCloseByMask";

    String REMOTE_DEBUG_URL ="remoteDebugUrl";
    String SESSION_ID ="sessionId";

    String LAST_START_TIMESTAMP ="last_start_timestamp";
    String PRE_APP_READY_STATE ="preAppReadyState";
    String LAUNCH_APP_OPEN_URL ="launch_app_open_url";
    String MAINTAIN_FRAME_ORIENTATION ="maintainFrameOrientation";
    String NOT_IN_HISTORY ="notInHistory";

    String EMBED_ID ="embed_id";
    String APPEARANCE_ANIMATION ="appearanceAnimation";
    String LOCK_SCREEN_LAUNCH_PATH ="lockScreenLaunchPath";
    String CONTENT_ID ="contentId";
    String CALL_PRELOAD_TIME ="call_preload_time";
    String SPU_ID ="spuId";
    String RECEIVE_LAUNCH_INTENT_TIME ="receive_launch_intent_time";
    String START_ACTIVITY_TIME ="start_activity_time";
    /**
     * String constants like these are compile-time constants and are inlined into the classes that
     * use them. After changing a value, every such class must be recompiled or it keeps the old
     * text.
     */
    String SWAN_IN_MAIN_PROCESS ="swan_in_main_process";
}
