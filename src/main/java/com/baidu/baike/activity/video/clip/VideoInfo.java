package com.baidu.baike.activity.video.clip;

import java.util.Locale;

/** A local video of the older screens, and how they show a video's length. */
public class VideoInfo {
    public final String path;

    public VideoInfo(String path) {
        this.path = path;
    }

    /** A length in milliseconds as "mm:ss", or "h:mm:ss" from an hour up. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
