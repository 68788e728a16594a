/*
 * Defers one call: the constructor captures a VideoDetailFragment and a PlayerInfo, and run later
 * passes that PlayerInfo to the fragment's handleEvent on whichever thread executes the task. Both
 * the constructor and run first offer their call to the static $ic hook, and run their own body
 * only when no hook is installed or the hook returns null.
 */
package app.imagedetail;

import app.player.model.PlayerInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DataTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both fields stay null when the hook takes over construction.
     */
    public VideoDetailFragment owner;
    public PlayerInfo payload;

    public DataTask(VideoDetailFragment videoDetailFragment, PlayerInfo playerInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{videoDetailFragment, playerInfo};
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // When bit 1 of the returned flag is set, the hook runs the constructor body itself,
            // so owner and payload are never assigned here.
            if ((flags & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = videoDetailFragment;
        this.payload = playerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.owner.handleEvent(this.payload);
        }
    }
}
