/*
 * Notified with an event name and data when a setting changes.
 */
package app.bridge.contract;

import app.platform.mini.core.setting.event.EventData;

public interface SettingsCallback {

    void onSettingChanged(String eventName, EventData data);
}
