// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: the capture countdown the user picked (0, 3 or 6 seconds); it applies to one recording.
package com.baidu.ugc.utils;

public class CaptureDelayConfig {
    private static int delaySeconds;

    public static int getDelaySeconds() {
        return delaySeconds;
    }

    public static void setDelaySeconds(int seconds) {
        delaySeconds = seconds;
    }

    public static void onRecordFinish() {
        delaySeconds = 0;
    }

    public static void release() {
        delaySeconds = 0;
    }
}
