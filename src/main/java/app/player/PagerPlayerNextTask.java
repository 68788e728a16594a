/*
 * Runnable over a PagerPlayer whose run calls stopPlayback on it. Construction stores the pager
 * player, and both the constructor and run give the static interceptor the first chance to act.
 */
package app.player;

import com.baidu.kc.library.bellenex.PagerPlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PagerPlayerNextTask implements Runnable {
    // Titan hotfix hook: when set, a patch may take over the constructor and methods.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The field shares its name with the constructor parameter, so the this qualifier below is
     * what makes the assignment reach the field.
     */
    public PagerPlayer pagerPlayer;

    public PagerPlayerNextTask(PagerPlayer pagerPlayer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = pagerPlayer;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pagerPlayer = pagerPlayer;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // stopPlayback runs only when the interceptor is missing or invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            pagerPlayer.stopPlayback();
            return;
        }
    }
}
