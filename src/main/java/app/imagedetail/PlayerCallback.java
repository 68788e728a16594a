/*
 * Pauses a VideoDetailFragment's player when PagerPlayer calls onOtherPlaying on its
 * PlaybackSuspendListener. Its only state is the owner fragment captured at construction.
 * onOtherPlaying carries no data and calls pausePlayer on the owner, unless the static $ic hook
 * handles the call by returning a non-null result.
 */
package app.imagedetail;

import com.baidu.kc.library.bellenex.PagerPlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PlayerCallback implements PagerPlayer.PlaybackSuspendListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays null if the hook took over construction through bit 1 of the init flag.
     */
    public VideoDetailFragment owner;

    public PlayerCallback(VideoDetailFragment videoDetailFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{videoDetailFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = videoDetailFragment;
    }

    @Override // com.baidu.kc.library.bellenex.PagerPlayer.PlaybackSuspendListener
    public final void onOtherPlaying() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.owner.pausePlayer();
        }
    }
}
