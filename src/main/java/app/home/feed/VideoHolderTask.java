/*
 * Packages a SecondVideoHolder and a PlayerInfo into a Runnable so that work can be scheduled for
 * later. When it runs, it hands both values to SecondVideoProvider.SecondVideoHolder.postModel,
 * holder first. The constructor and run each check the static Titan interceptable first and take
 * the plain path only when it is absent or returns null.
 */
package app.home.feed;

import com.baidu.baike.activity.home.feed.SecondVideoProvider;
import app.player.model.PlayerInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VideoHolderTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The player info that run passes to postModel as the second argument; it is fixed at
     * construction.
     */
    public PlayerInfo task;
    public SecondVideoProvider.SecondVideoHolder videoHolder;

    public VideoHolderTask(SecondVideoProvider.SecondVideoHolder secondVideoHolder, PlayerInfo playerInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over construction.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The patch receives the arguments in constructor order: index 0 holds the holder and
            // index 1 holds the player info.
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = secondVideoHolder;
            objArr[1] = playerInfo;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Flag bit 1 means the patch performs the constructor body, so neither field is
            // assigned below.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.videoHolder = secondVideoHolder;
        this.task = playerInfo;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // Runs only when no Titan patch handled the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SecondVideoProvider.SecondVideoHolder.postModel(this.videoHolder, this.task);
        }
    }
}
