/*
 * Formats and parses date strings in three fixed layouts using the default time zone and locale.
 * Each method builds its own SimpleDateFormat or Calendar per call, so no formatter is shared
 * between threads. As elsewhere, a non-null result from the static Interceptable $ic replaces a
 * method's own result.
 */
package app.cache;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化工具类。
 */
public final class DateUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DateUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 格式化日期，格式 yyyy.MM.dd（日期间用点分）。
     */
    public static String formatDateDotted(Date date) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, date);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // A null date is not checked here and throws inside SimpleDateFormat.format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(date);
    }

    /**
     * 获取当前日期时间，格式 yyyy-MM-dd HH:mm:ss。
     */
    public static String currentDateTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // HH is the 24-hour clock, so afternoon hours read 13 to 23.
        return sdf.format(new Date());
    }

    /**
     * 获取当前日期字符串，格式 yyyyMMdd（年月日连续无分隔）。
     */
    public static String currentDateCompact() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        StringBuffer sb = new StringBuffer();
        // Built by hand rather than with a pattern: the year is appended as is, while month and
        // day are zero-padded to two digits.
        Calendar calendar = Calendar.getInstance();
        sb.append(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March arrives as 2, becomes 3, and is padded to "03".
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }

    /**
     * 解析日期时间字符串（格式 yyyy-MM-dd HH:mm:ss）为时间戳（毫秒）。
     */
    public static long parseDateTime(String time) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, time);
            if (result != null) {
                return result.longValue;
            }
        }
        // Null or empty input returns 0 without parsing.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // The text is read as local time in the default time zone, and the result is milliseconds
        // since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(time);
            if (date != null) {
                return date.getTime();
            }
        } catch (ParseException e) {
            // Unparseable text prints the stack trace and falls through to the 0 return, so 0
            // stands for both empty and invalid input.
            e.printStackTrace();
        }
        return 0;
    }
}
