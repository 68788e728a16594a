/*
 * Runnable bound to one BelleNex whose run calls allowPlayOnMobile on it. The player is set in the
 * constructor, but the public player field can be replaced later, and run uses whatever it holds
 * at that time.
 */
package app.player;

import com.baidu.kc.library.bellenex.BelleNex;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Runnable that calls allowPlayOnMobile on the BelleNex it was built with.
 */
public final class BelleNexRefreshTask implements Runnable {
    // Titan hotfix hook: when set, a patch may take over the constructor and methods.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BelleNex player;

    public BelleNexRefreshTask(BelleNex belleNex) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = belleNex;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of flag is set, the interceptor finishes construction and player stays
            // unassigned by this code.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.player = belleNex;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // allowPlayOnMobile runs only when there is no interceptor or invokeV answers null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            player.allowPlayOnMobile();
            return;
        }
    }
}
