/*
 * Passes MediaPlayer error reports to the stored AudioMediaPlayer and hands its answer back to the
 * framework. The constructor keeps the player unless the static $ic, when set, signals through
 * flag bit 1 that it ran construction itself. onError likewise lets $ic answer first.
 */
package app.audio.listeners;

import android.media.MediaPlayer;

import com.baidu.eureka.page.audioplayer.AudioMediaPlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AudioMediaPlayer player;

    public AudioErrorListener(AudioMediaPlayer player) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = player;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(1048576, this, mp, what, extra);
            // A non-null result from $ic decides the return value, and the player is not called;
            // only a null result falls through.
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Under the MediaPlayer.OnErrorListener contract, returning false also triggers the
        // registered OnCompletionListener, so the player's answer decides whether completion
        // handling follows the error.
        return player.onPlayerError(mp, what, extra);
    }
}
