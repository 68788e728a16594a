package app.platform.mini.core.setting.event;

/**
 * The data of a settings event handed to a SettingsCallback.
 */
public class EventData {
}
