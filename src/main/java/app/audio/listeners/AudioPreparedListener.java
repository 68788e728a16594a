/*
 * Relays the MediaPlayer prepared event, raised once the source is ready to play, to the
 * AudioMediaPlayer given at construction. The constructor and onPrepared each consult the static
 * $ic first when it is non-null, and otherwise fall back to the plain store or forward.
 */
package app.audio.listeners;

import android.media.MediaPlayer;

import com.baidu.eureka.page.audioplayer.AudioMediaPlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AudioMediaPlayer player;

    public AudioPreparedListener(AudioMediaPlayer player) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = player;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag bit 1 means invokeInitBody handled construction, so the player field is not
            // assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, mediaPlayer) == null) {
            // Reached when $ic is absent or declined the call; the same MediaPlayer instance is
            // passed on unchanged.
            player.onPlayerPrepared(mediaPlayer);
        }
    }
}
