package com.baidu.baike.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the oldest screens' history rows, and the older recorder's time left.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The day of the given time as "yyyy-MM-dd", so that days compare in order as text (the history
     * page queries "date >= ? and date < ?").
     */
    public static String getDateDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** Seconds as "mm:ss" (the minutes go past 59 as they are). */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
