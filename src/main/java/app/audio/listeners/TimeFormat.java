/*
 * Turns a millisecond count into minutes-and-seconds text. formatTime treats the count as an
 * instant after the epoch and prints its minute and second fields in UTC. The no-argument
 * constructor does nothing beyond offering construction to the static $ic.
 */
package app.audio.listeners;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormat {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TimeFormat() {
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

    // 将毫秒时长格式化为 mm:ss
    public static String formatTime(int duration) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The int duration is widened to long for invokeJ, and a non-null result supplies the
            // string directly.
            InterceptResult result = interceptable.invokeJ(65537, null, duration);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // For example, 125000 ms is 00:02:05 UTC and prints 02:05. Hours are not printed, so
        // 3725000 ms also prints 02:05, and -1000 prints 59:59.
        Date date = new Date(duration);
        SimpleDateFormat time = new SimpleDateFormat("mm:ss");
        // Without UTC the local offset would be added, and a zone such as UTC+05:30 would shift
        // the minutes shown.
        time.setTimeZone(TimeZone.getTimeZone("UTC"));

        return time.format(date);
    }
}
