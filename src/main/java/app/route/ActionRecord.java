/*
 * A plain record that pairs a scheme string with a creation time. Its only code is its two
 * constructors, and either one can be taken over by an installed interceptor.
 */
package app.route;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ActionRecord {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String scheme;

    /**
     * Its unit is whatever the caller passes in; the class neither sets nor checks it.
     */
    public long createdAt;

    public ActionRecord() {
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

    public ActionRecord(
            String schemeString,
            long time
    ) {
        // The arguments are put into initArgs before invokeUnInit so the interceptor can see them;
        // time is autoboxed to a Long.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = schemeString;
            args[1] = time;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // These assignments run only when no interceptor claims the body. If one does, scheme and
        // createdAt keep their defaults of null and 0.
        this.scheme = schemeString;
        this.createdAt = time;
    }
}
