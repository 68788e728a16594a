package app.scheme;

/**
 * The launch JSON of an app in the landscape device's history list: the app's key, and for a game
 * (frame type 1) its frame type.
 */
public final class DeviceJsonTemplates {
    /** Ends inside the app key's string: the key and "\"}" complete it. */
    public static final String APP_JSON_PREFIX = "{\"from\":\"landscape_device\",\"appKey\":\"";
    public static final String APP_JSON_FORMAT = "{\"from\":\"landscape_device\",\"appKey\":\"%s\",\"frameType\":1}";

    private DeviceJsonTemplates() {
    }
}
