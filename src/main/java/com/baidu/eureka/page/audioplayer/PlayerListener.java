/*
 * Drives the AudioPlayerView it holds from AudioMediaPlayer callbacks: a prepared player starts
 * playback, completion resets it, a pause swaps the button image back to the play drawable, and an
 * error shows a long toast. Each callback acts only when no interceptor is installed or the
 * interceptor returns null.
 */
package com.baidu.eureka.page.audioplayer;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.toast2.ToastUtil;

public class PlayerListener implements AudioMediaPlayer.OnPlayerStateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Passed to AudioPlayerView's static helpers on every callback; it is set only in the
     * constructor.
     */
    public AudioPlayerView playerView;

    public PlayerListener(AudioPlayerView audioPlayerView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initArgs[0] = audioPlayerView;
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor takes over the constructor body, playerView is not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.playerView = audioPlayerView;
    }

    @Override
    public void onPrepared() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Playback starts only after preparation is reported, not when the request is made.
            AudioPlayerView.startPlayback(playerView);
        }
    }

    @Override
    public void onCompletion() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AudioPlayerView.resetPlayback(playerView);
        }
    }

    @Override
    public void onPaused() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Only the icon changes here; the playback state is left as it is.
            AudioPlayerView.getPlayButton(playerView).setImageResource(R.drawable.audio_player_play_btn);
        }
    }

    @Override
    public void onError() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // The toast uses the view's context, so the view must still be attached to one.
            ToastUtil.showLongRes(AudioPlayerView.getContext(playerView), R.string.play_error);
        }
    }
}
