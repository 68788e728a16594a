/*
 * Runnable that carries a VideoHolder and a PlayerInfo and, when run, hands both to the static
 * VideoHolder.postPlayModel. Both fields are fixed in the constructor, so the task posts the model
 * it was built with even if it runs later. Flag bit 1 from the interceptor skips these
 * assignments.
 */
package app.home.secondvideo;

import com.baidu.baike.activity.home.video.SecondVideoProvider;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.player.model.PlayerInfo;

public final class VideoUpdateTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SecondVideoProvider.VideoHolder holder;
    public PlayerInfo item;

    public VideoUpdateTask(SecondVideoProvider.VideoHolder videoHolder, PlayerInfo playerInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {videoHolder, playerInfo};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.holder = videoHolder;
        this.item = playerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // run can be called more than once, and each call repeats postPlayModel with the same
            // holder and item.
            SecondVideoProvider.VideoHolder.postPlayModel(this.holder, this.item);
        }
    }
}
