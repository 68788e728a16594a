package app.host.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Interface for defining display-related configurations and types.
 * This interface provides constants for device types and display modes.
 */
public interface DisplayProfile {


    /**
     * Key for the device type in configurations.
     */
    String DEVICE_TYPE_KEY = "deviceType";


    /**
     * Key for the display mode in configurations.
     */
    String DISPLAY_MODE_KEY = "displayMode";


    /**
     * Horizontal orientation mode.
     */
    String LANDSCAPE = "landscape";

    /**
     * Half screen mode.
     */
    String HALF_MODE = "half";

    /**
     * Mini screen mode.
     */
    String MINI_MODE = "mini";

    /**
     * Phone device type.
     */
    String PHONE_TYPE = "phone";

    /**
     * Speaker device type.
     */
    String SPEAKER_TYPE = "speaker";

    /**
     * Key for the orientation, alongside DEVICE_TYPE_KEY and DISPLAY_MODE_KEY. The orientation
     * values declared here are LANDSCAPE and PORTRAIT. Every value string in this interface is
     * distinct, so a value alone shows its kind; keep new values unique.
     */
    String ORIENTATION_KEY = "orientation";

    /**
     * Unknown device type.
     */
    String UNKNOWN_TYPE = "unknown";

    /**
     * Float screen mode.
     */
    String FLOAT_MODE = "float";

    /**
     * TV device type.
     */
    String TV_TYPE = "tv";

    /**
     * PC device type.
     */
    String PC_TYPE = "pc";

    /**
     * Vertical orientation mode.
     */
    String PORTRAIT = "portrait";

    /**
     * PAD device type.
     */
    String PAD_TYPE = "pad";

    /**
     * Full screen mode.
     */
    String FULL_MODE = "full";

    /**
     * CAR device type.
     */
    String CAR_TYPE = "car";

    /**
     * Retrieves the device type of the application.
     *
     * @return The device type as a string.
     */
    String getDeviceType();

    /**
     * Retrieves the display orientation of the application.
     *
     * @return The display orientation as a string.
     */
    String getOrientation();

    /**
     * Retrieves the display mode of the application.
     *
     * @return The display mode as a string.
     */
    String getDisplayMode();

    /**
     * Retrieves and returns the layout mode of the application.
     *
     * @return The layout mode of the application.
     */
    String getLayoutMode();

    /**
     * Annotation for device types.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DeviceTypeDef {
    }

    /**
     * Annotation for display orientations.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface OrientationDef {
    }

    /**
     * Annotation for display modes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DisplayModeDef {
    }
}
