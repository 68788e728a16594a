package com.baidu.baike.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the oldest screens' history rows.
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
}
