/*
 * Groups the callback interfaces that BaseVideoView forwards player events to, stripped of the
 * player argument so callers see only the event values. OnErrorListener and OnInfoListener return
 * a boolean, but BaseVideoView ignores that value. The class has no state of its own; only its
 * constructor consults the $ic hook.
 */
package com.baidu.kc.library.videoview;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BelleNexListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
    }

    // Interceptable Constructor
    public BelleNexListener() {
        // With no hook the constructor does nothing; with one, a new init context goes to
        // invokeUnInit, and if bit 1 of its flag is set the context gets this as thisArg and
        // invokeInitBody runs before returning.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
