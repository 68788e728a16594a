/*
 * Wraps a MainActivity and a message string into a Runnable, so running it later passes both to
 * MainActivity.onMessage. The constructor and run each check the static $ic hook first. When no
 * hook is installed, the constructor just stores the two arguments and run forwards them
 * unchanged.
 */
package app.splash;

import com.baidu.baike.activity.MainActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class MainActivityLoadTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainActivity activity;
    public String message;

    public MainActivityLoadTask(MainActivity mainActivity, String str) {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The argument array follows the constructor's parameter order: index 0 holds the
            // activity and index 1 the message.
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = mainActivity;
            os[1] = str;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 0 of the flag is set, the patched body replaces construction, and the early
            // return leaves activity and message unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = mainActivity;
        this.message = str;
    }

    @Override
    public final void run() {
        // Titan hotfix hook: a non-null result means a patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Both fields are passed exactly as stored, so a null given at construction reaches
            // onMessage as null.
            MainActivity.onMessage(this.activity, this.message);
        }
    }
}
