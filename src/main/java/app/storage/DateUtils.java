/*
 * Static helpers that turn Date objects or Unix timestamps into strings, parse month-day text
 * written with 月 and 日 into numbers or an MMdd key, and compare two instants by calendar day.
 * Nearly all formatting funnels into formatWithPattern, which uses the default locale and time
 * zone. Most long and int arguments are seconds and are multiplied by 1000 before becoming a Date,
 * but isSameDay(long, long) takes milliseconds.
 */
package app.storage;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final long HOURS_PER_DAY = 24;
    public static final long MILLIS_PER_SECOND = 1000;
    public static final long SECONDS_PER_MINUTE = 60;

    /**
     * 转换成	yyyy-MM-dd 的日期格式
     */
    public static String formatDate(Date d) {
        return formatWithPattern("yyyy-MM-dd", d);
    }

    /**
     * 秒级时间戳 --> MM-dd
     */
    public static String formatMonthDay(long date) {
        // The argument is in seconds, so 1700000000 becomes 1700000000000 milliseconds.
        return formatWithPattern("MM-dd", new Date(date * 1000));
    }

    /**
     * 月份月份和天数  -->  x月x日
     */
    public static String formatMonthDay(int month, int day) {
        return month + "月" + day + "日";
    }

    /**
     * x月x日 --> int[2]月份天数集合
     */
    public static int[] parseMonthDay(String monthDateStr) {
        // Both markers become spaces, so "3月15日" turns into "3 15 " and splits into ["3", "15"],
        // because split drops trailing empty strings.
        String[] str = monthDateStr.replace("月", " ").replace("日", " ").split(" ");
        if (str == null)
            return null;
        int[] array = new int[2];
        try {
            // A non-numeric first piece, such as the empty string from "月5日", throws and makes the
            // method return null; with only one piece, array[1] stays 0.
            array[0] = Integer.parseInt(str[0]);
            if (str.length >= 2)
                array[1] = Integer.parseInt(str[1]);
        } catch (Exception e) {
            return null;
        }
        return array;
    }

    /**
     * 秒级时间戳 --> MM月dd日 HH:mm
     */
    public static String formatMonthDayTime(long second) {
        return formatWithPattern("MM月dd日 HH:mm", new Date(second * 1000));
    }

    public static String formatTime(Date date) {
        return formatWithPattern("HH:mm", date);
    }

    public static String formatTime(long date) {
        return formatWithPattern("HH:mm", new Date(date * 1000));
    }

    /**
     * 转换成 yyyy-MM-dd 的日期格式
     */
    public static String formatDate(long second) {
        return formatWithPattern("yyyy-MM-dd", new Date(second * 1000));
    }

    /**
     * x月x日 --> MMdd
     */
    public static String toMonthDayKey(String date) {
        if (TextUtils.isEmpty(date)) return "";
        // For "3月5日" this gives ["3", "5"], and the "00" format pads each part, producing the key
        // "0305".
        String[] strings = date.replace("月", "-").replace("日", "").split("-");
        String key = "";
        try {
            // Input without a 月 separator yields one piece and returns "", as does any non-numeric
            // part caught below.
            if (strings.length > 1) {
                DecimalFormat format = new DecimalFormat("00");
                key = format.format(Integer.valueOf(strings[0])).concat(format.format(Integer.valueOf(strings[1])));
            }
        } catch (Exception e) {

        }
        return key;
    }

    public static String formatWithPattern(String pattern, Date date) {
        // A new SimpleDateFormat is built per call because that class is not thread-safe and
        // cannot be shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * These longs are milliseconds, unlike the second-based formatters in this class.
     */
    public static boolean isSameDay(long time1, long time2) {
        return isSameDay(new Date(time1), new Date(time2));
    }

    /**
     * 判断两个日期是否为同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }

        // Fields are read in the default time zone, so two instants a minute apart across local
        // midnight are different days.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date2);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date1);
        boolean isSameDay = (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH));
        return isSameDay;
    }

    /**
     * 格式化日期
     */
    public static String formatDateWithPattern(String dateFormat, Date date) {
        return formatWithPattern(dateFormat, date);
    }

    /**
     * 格式化时间
     */
    public static String formatMinutesSeconds(int time) {
        // The 1000L factor keeps the product in long. The mm:ss pattern drops hours, so in a zone
        // with a whole-hour offset 3725 seconds prints "02:05".
        return formatWithPattern("mm:ss", new Date(time * 1000L));
    }

    public static String formatDateTime(Date date) {
        return formatWithPattern("yyyy-MM-dd HH:mm", date);
    }

    public static String formatDotDateTime(int time) {
        // Casting to long before multiplying keeps large second values from overflowing int.
        return formatWithPattern("yyyy.MM.dd HH:mm", new Date((long) time * 1000));
    }

    public static String formatDateTime(long date) {
        return formatWithPattern("yyyy-MM-dd HH:mm", new Date(date * 1000));
    }
}
