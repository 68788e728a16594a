/*
 * Receives the video player's info callbacks, registered through setInfoListener in
 * AdPlayer.getVideoView, and answers each one with the result of the ad PlayerListener's onError.
 * The info codes it is given are not passed on.
 */
package app.core.dispatch;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.bridge.VideoPlayer;

public class ErrorListener implements VideoPlayer.OnInfoListener {

    public transient FieldHolder $fh;

    public static Interceptable $ic;

    /**
     * The owning player, whose current listener is read on each callback.
     */
    private AdPlayer adPlayer;

    public ErrorListener(AdPlayer player) {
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
    public boolean onInfo(VideoPlayer videoPlayer, int i, int i1) {
        InterceptResult invokeLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLII = interceptable.invokeLII(1048576, this, videoPlayer, i, i1)) != null) {
            return invokeLII.booleanValue;
        }

        // Returns false when no listener is set; otherwise onError alone decides the answer, and
        // both int arguments are ignored.
        return AdPlayer.getListener(this.adPlayer) != null && AdPlayer.getListener(this.adPlayer).onError();
    }
}
