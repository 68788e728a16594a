/*
 * Feeds progress values reported through AudioMediaPlayer.ProgressListener into an
 * AudioPlayerView. It holds only the view passed to its constructor and hands each onProgress
 * value to view.onProgressChanged unchanged. The static $ic, when non-null, is asked first in both
 * the constructor and the callback.
 */
package app.audio.listeners;

import com.baidu.eureka.page.audioplayer.AudioMediaPlayer;
import com.baidu.eureka.page.audioplayer.AudioPlayerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AudioProgressListener implements AudioMediaPlayer.ProgressListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AudioPlayerView view;

    public AudioProgressListener(AudioPlayerView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag bit 1 set, invokeInitBody replaces the assignment of view and the
            // constructor returns early.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.view = view;
    }

    @Override
    public final void onProgress(int progress) {
        Interceptable interceptable = $ic;
        // invokeI carries the int progress, and a non-null result skips the view update for this
        // call.
        if (interceptable == null || interceptable.invokeI(1048576, this, progress) == null) {
            view.onProgressChanged(progress);
        }
    }
}
