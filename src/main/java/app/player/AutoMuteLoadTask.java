/*
 * Holds one AutoMutePlayer and calls its loadMute when run, so the load can be handed to whatever
 * executes Runnables. The constructor and run each check the static interceptor before doing their
 * own work.
 */
package app.player;

import com.baidu.kc.library.bellenex.AutoMutePlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AutoMuteLoadTask implements Runnable {
    // Titan hotfix hook: when set, a patch may take over the constructor and methods.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AutoMutePlayer mutePlayer;

    public AutoMuteLoadTask(AutoMutePlayer autoMutePlayer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = autoMutePlayer;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 of the flag decides takeover; in that case this constructor returns early
            // and leaves mutePlayer unset.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mutePlayer = autoMutePlayer;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // With no interceptor, or invokeV returning null, loadMute runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            mutePlayer.loadMute();
            return;
        }
    }
}
