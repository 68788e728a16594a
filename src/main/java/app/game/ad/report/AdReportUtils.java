package app.game.ad.report;

import com.baidu.swan.game.ad.entity.AdElementInfo;

import app.game.ad.track.AdTracker;

/**
 * The reward video's reports.
 */
public final class AdReportUtils {
    public static final String EVENT_END_FRAME_SHOW = "showendframe";

    private AdReportUtils() {
    }

    public static void reportEndFrameShow(AdElementInfo adInfo, AdTracker tracker) {
        tracker.track(EVENT_END_FRAME_SHOW, adInfo.Z());
    }
}
