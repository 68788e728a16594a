/*
 * Adapts an RxJava Consumer to MainActivity: each value it accepts is cast to Long and passed,
 * together with the stored activity, to MainActivity.onTimerTick. The constructor and accept both
 * defer first to the static $ic hook. When none is installed, they fall back to assigning the
 * field and forwarding directly.
 */
package app.splash;

import com.baidu.baike.activity.MainActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class MainActivityLongCallback implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainActivity activity;

    public MainActivityLongCallback(MainActivity mainActivity) {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = mainActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 0 of the flag is set, the patch runs the constructor body, and the return
            // skips the assignment, so activity keeps its default null.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = mainActivity;
    }

    @Override 
    public final void accept(Object obj) {
        // Titan hotfix hook: a non-null result means a patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // A value that is not a Long fails this cast with ClassCastException, while a null
            // value passes the cast and is forwarded as null.
            MainActivity.onTimerTick(this.activity, (Long) obj);
        }
    }
}
