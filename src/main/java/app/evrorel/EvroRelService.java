/*
 * Declares the device score contract: a score overall or by type, low and mid thresholds, a level
 * from the constants 1 to 3, and a refresh, each taking a Context.
 */
package app.evrorel;

import android.content.Context;

import swan.service.ItemStore;

public interface EvroRelService {
    ItemStore META = new ItemStore("device_score", "DEVICE_SCORE");

    String LAUNCH_SPEED_TYPE = "LAUNCH_SPEED";

    int LEVEL_LOW = 1;
    int LEVEL_MID = 2;
    int LEVEL_HIGH = 3;

    float getScoreByType(Context context, String type);

    float getScore(Context context);

    float getLowThreshold(Context context);

    float getMidThreshold(Context context);

    int getLevel(Context context);

    void refresh(Context context);
}
