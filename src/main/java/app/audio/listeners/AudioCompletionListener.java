/*
 * Forwards the end-of-playback callback of an Android MediaPlayer to the AudioMediaPlayer it was
 * built with. The constructor stores that player, and onCompletion passes the finished MediaPlayer
 * straight on. In both, a non-null static $ic is offered the call first and can take it over.
 */
package app.audio.listeners;

import android.media.MediaPlayer;

import com.baidu.eureka.page.audioplayer.AudioMediaPlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AudioMediaPlayer player;

    public AudioCompletionListener(AudioMediaPlayer player) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = player;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, invokeInitBody runs in place of the plain body, and
            // the return skips the assignment of player below.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Interceptable interceptable = $ic;
        // The default forwarding runs only when $ic is null or returns null for this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, mediaPlayer) == null) {
            player.onPlayerCompletion(mediaPlayer);
        }
    }
}
