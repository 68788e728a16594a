/*
 * Names the params map key for a launch timestamp.
 */
package app.evrorel;

public interface LaunchSpeedKeys {
    String LAUNCH_TS_KEY = "KEY_LAUNCH_SPEED_LAUNCH_TS";
}
