/*
 * Names of the runtime's events, as constant strings that any implementing type can use directly.
 * Because this interface extends EventParams, an implementer also gets the extra keys. Events are
 * matched by exact string equality, so each name has to stay unique.
 */
package app.runtime;

/**
 * Default events of swan app runtime
 * 事件命名
 */
public interface EventNames extends EventParams {

    // 前缀
    String MESSENGER_CALL = "event_messenger_call";
    /**
     * Built from the prefix, so this is "event_messenger_call_in"; renaming MESSENGER_CALL renames
     * both directional names too.
     */
    String MESSENGER_CALL_IN = MESSENGER_CALL + "_in";
    String MESSENGER_CALL_OUT = MESSENGER_CALL + "_out";

    String PMS_CHECK_START = "event_pms_check_start";
    String PMS_CHECK_FINISH = "event_pms_check_finish";
    String PKG_DOWNLOAD_START = "event_pkg_download_start";
    String PKG_DOWNLOAD_FINISH = "event_pkg_download_finish";
    String PRELOAD_START = "event_preload_start";
    String PRELOAD_FINISH = "event_preload_finish";
    String PRELOAD_ERROR = "event_preload_error";
    String LAUNCH_SWAN = "event_launch_swan";
    String LAUNCH_EMBED = "event_launch_embed";
    String SCREEN_STATUS_CHANGED = "event_on_screen_status_changed";
    String FLAG_FORCE_POST = "event_flag_force_post";

    String STILL_MAINTAINING = "event_on_still_maintaining";
    String APP_OCCUPIED = "event_on_app_occupied";
    String APP_RESETED = "event_on_app_reseted";
    String APP_UPDATED = "event_on_app_updated";
    String PKG_MAINTAIN_FINISH = "event_on_pkg_maintain_finish";
    String APP_PURGED = "event_on_app_purged";
    String APP_ICON_UPDATE = "event_on_app_icon_update";
    String WEB_MODE_LAUNCHED = "event_on_web_mode_launched";

    /**
     * Unlike the names above, the installer names carry no "event_" prefix.
     */
    String INSTALLER_ON_PROGRESS = "installer_on_progress";
    String INSTALLER_ON_PUMP_FINISH = "installer_on_pump_finish";
    String INSTALLER_ON_FINISH = "installer_on_finish";
    String INSTALLER_ON_START = "installer_on_start";

    String FIRST_ACTION_LAUNCHED = "event_first_action_launched";
}
