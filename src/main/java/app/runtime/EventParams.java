/*
 * Keys for event extras, which every event type gets through EventNames.
 */
package app.runtime;

/**
 * 事件参数
 **/
public interface EventParams {
    String FLAG_RESET = "event_params_reset_flags";
    String PKG_UPDATE = " event_params_pkg_update";
    String PROGRESS_INSTALLER = " event_params_installer_progress";
}
