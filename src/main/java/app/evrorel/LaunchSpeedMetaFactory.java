/*
 * Builds launch-speed ScoreMetaData whose params map holds only the given timestamp, boxed as a
 * Long, under LAUNCH_TS_KEY.
 */
package app.evrorel;

import java.util.HashMap;

public class LaunchSpeedMetaFactory {

    public static ScoreMetaData createLaunchSpeedMeta(long launchTimestamp) {
        ScoreMetaData meta = new ScoreMetaData();
        meta.type = EvroRelService.LAUNCH_SPEED_TYPE;
        meta.params = new HashMap<>(1);
        meta.params.put(LaunchSpeedKeys.LAUNCH_TS_KEY, launchTimestamp);
        return meta;
    }
}
