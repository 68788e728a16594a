/*
 * Receives audio focus changes for the VideoPlayer that AdPlayer.getVideoView creates, which
 * registers it with setAudioFocusListener. It keeps a reference to the owning AdPlayer, but its
 * callback does nothing beyond the interceptor check.
 */
package app.core.dispatch;

import android.media.AudioManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public transient FieldHolder $fh;

    public static Interceptable $ic;

    /**
     * The owning player, set once in the constructor.
     */
    private AdPlayer adPlayer;

    public AudioFocusListener(AdPlayer player) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = player;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When bit 1 of the flag is set, the interceptor has run the body, and the field below
            // stays unset.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.adPlayer = player;
    }

    @Override
    public void onAudioFocusChange(int i) {
        Interceptable interceptable = $ic;
        // The focus change code is ignored; only the interceptor can act on it.
        if (interceptable != null && interceptable.invokeI(1048576, this, i) != null) {
            return;
        }
    }
}
