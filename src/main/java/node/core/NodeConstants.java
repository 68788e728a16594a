/*
 * Shared string keys, type labels, mode flags and error codes for the node code; BaseNodeHandler
 * reads ERRNO, DATA and ErrorCode2.SUCCESS to unwrap responses.
 */
package node.core;

public class NodeConstants {
    /**
     * Type labels are strings, so the default type is the text "0" rather than a number.
     */
    public static final String UBC_TYPE = "ubc";
    public static final String COMMON_TYPE = "common";
    public static final String DEFAULT_TYPE = "0";

    /**
     * Modes are plain ints, normal and degraded.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_DEGRADED = 1;
    /**
     * JSON field names for bundle identity and version, plus the data, type and errno fields of a
     * response.
     */
    public static final String BUNDLE_ID = "bundle_id";
    public static final String VERSION = "version";
    public static final String VERSION_NAME = "version_name";
    public static final String VERSION_CODE = "version_code";
    public static final String DATA = "data";
    public static final String TYPE = "type";
    public static final String ERRNO = "errno";

    /**
     * Keys for retry, web mode, text menu, landscape, log and offline data switches, versions and
     * settings.
     */
    public static final String GET_PKG_RETRY_SWITCH = "get_pkg_retry_switch";
    public static final String GET_PKG_RETRY_VERSION = "get_pkg_retry_version";
    public static final String WEB_MODE_SWITCH = "web_mode_switch";
    public static final String FORCE_WEB_MODE_DEGRADE_SWITCH = "force_web_mode_degrade_switch";
    public static final String WEB_MODE_DEGRADE_LIST = "web_mode_degrade_list";
    public static final String TTS_NODE_VERSION = "tts_node_version";
    public static final String EXTRACT_JS_URL = "extract_js_url";
    public static final String SIMPLE_CONTROL_ITEM_VERSION = "simple_control_item_version";
    public static final String MAX_EMIT_APP_CLOSE_NUM = "max_emit_app_close_num";
    public static final String LANDSCAPE_NODE_VERSION = "landscape_node_version";
    public static final String RETRIEVE_LOG_VERSION = "retrieve_log_version";
    public static final String LANDSCAPE_INFO_EXPIRE_TIME = "landscape_info_expire_time";
    public static final String LONGPRESS_CUSTOM_TEXTMENU_NODE_VERSION = "longpress_custom_textmenu_node_version";
    public static final String LONGPRESS_CUSTOM_TEXTMENU_DETAIL = "longpress_custom_textmenu_detail";
    public static final String UBC_OFFLINE_DATA = "ubc_offline_data";
    public static final String UBC_OFFLINE_VERSION = "ubc_offline_version";
    /**
     * Keys for the host, package and ceres entries.
     */
    public static final String HOST = "host";
    public static final String PACKAGE = "package";
    public static final String CERES = "ceres";

    /**
     * SUCCESS (0) is the only errno that BaseNodeHandler.extractData accepts, and
     * BaseNodeHandler.INVALID_ERRNO (-1) differs from all three codes here.
     */
    public static class ErrorCode2 {
        public static final int SUCCESS = 0;
        public static final int ERROR_DOWNLOAD = 1010;
        public static final int ERROR_INSTALL = 1017;
    }
}
