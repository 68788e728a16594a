/*
 * Passes each message delivered to this Handler on to the state listener of the AudioMediaPlayer
 * it was built with, with msg.what as the state code.
 */
package com.baidu.eureka.page.audioplayer;

import android.os.Handler;
import android.os.Message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Handle the message from the player
 */
public class PlayerHandler extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The listener is looked up from this player on every message, so a listener set or replaced
     * later still receives the calls.
     */
    public AudioMediaPlayer mediaPlayer;

    public PlayerHandler(AudioMediaPlayer mediaPlayer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initArgs[0] = mediaPlayer;
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets flag bit 1, it runs the constructor body itself and
            // mediaPlayer is not assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void handleMessage(Message msg) {
        Interceptable interceptable = $ic;
        // Any non-null result from the interceptor replaces the whole handling, including the
        // super call.
        if (interceptable != null && interceptable.invokeL(1048576, this, msg) != null) {
            return;
        }
        super.handleMessage(msg);
        // With no listener, the message is dropped after the base Handler has processed it.
        if (AudioMediaPlayer.getPlayerListener(mediaPlayer) != null) {
            AudioMediaPlayer.getPlayerListener(mediaPlayer).onStateChanged(msg.what);
        }
    }
}
