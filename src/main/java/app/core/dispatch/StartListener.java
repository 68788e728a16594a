/*
 * Receives the video player's seek-complete callback, registered through setSeekListener in
 * AdPlayer.getVideoView, and forwards it to the ad PlayerListener's onStart. Nothing is sent when
 * no listener is set.
 */
package app.core.dispatch;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.bridge.VideoPlayer;

public class StartListener implements VideoPlayer.OnSeekListener {

    public transient FieldHolder $fh;

    public static Interceptable $ic;

    /**
     * The owning player, set once in the constructor.
     */
    private AdPlayer adPlayer;

    public StartListener(AdPlayer player) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = player;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.adPlayer = player;
    }

    @Override
    public void onSeekComplete(VideoPlayer videoPlayer) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, videoPlayer) != null) {
            return;
        }
        // Read at event time through AdPlayer.getListener, so a listener replaced later gets the
        // event; null means the event is dropped.
        if (AdPlayer.getListener(this.adPlayer) != null) {
            AdPlayer.getListener(this.adPlayer).onStart();
        }
    }
}
