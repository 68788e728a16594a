/*
 * Connects an IMediaPlayer to the measuring texture view: this abstract view implements the
 * player's seven listener interfaces, keeps the video pixel size that BaseTextureView measures
 * from, and forwards each event to an optional BelleNexListener callback. Size arrives in
 * onPrepared and again in onVideoSizeChanged, where the width is corrected by the sample aspect
 * ratio before a layout is requested. onInfo also reacts to two info codes itself, rotating the
 * video or making the view opaque, before forwarding. Playback control, rotation, scaling and
 * source selection are left abstract for subclasses.
 */
package com.baidu.kc.library.videoview;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * @Description: Ks播放器集成
 */
public abstract class BaseVideoView extends BaseTextureView implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener {

    /**
     * Same hook scheme as BaseTextureView: a non-null result from it replaces the method body, so
     * none of the forwarding or size updates below then happen.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * All seven are optional; each player callback checks its own field for null and forwards
     * nothing when unset.
     */
    public BelleNexListener.OnBufferingUpdateListener mBufferingUpdateListener;
    public BelleNexListener.OnCompletionListener mCompletionListener;
    public BelleNexListener.OnErrorListener mErrorListener;
    public BelleNexListener.OnInfoListener mInfoListener;
    public BelleNexListener.OnPreparedListener mPreparedListener;
    public BelleNexListener.OnSeekCompleteListener mSeekCompleteListener;
    public BelleNexListener.OnVideoSizeChangedListener mVideoSizeChangedListener;

    /**
     * Instantiates a new base video view.
     *
     * @param context the context
     */
    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract long getCurrentPosition();

    public abstract long getDownloadSpeed();

    public abstract long getDuration();

    /**
     * Returns the stored height, which the player callbacks keep up to date.
     */
    public int getVideoHeight() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.intValue;
        }
        return this.mVideoHeight;
    }

    /**
     * After a size change this is the width already corrected by the sample aspect ratio, not the
     * player's raw value.
     */
    public int getVideoWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return invokeV.intValue;
        }
        return this.mVideoWidth;
    }

    public abstract boolean isPlaying();

    public abstract void muteOrUnmuteAudio(boolean mute);

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeLI(1048583, this, mp, percent) == null) && this.mBufferingUpdateListener != null) {
            this.mBufferingUpdateListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048584, this, mp) == null) && this.mCompletionListener != null) {
            this.mCompletionListener.onCompletion();
        }
    }

    /**
     * Always reports the error as unhandled by returning false; the boolean the registered
     * listener returns is ignored.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        InterceptResult invokeLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLII = interceptable.invokeLII(1048585, this, mp, what, extra)) != null) {
            return invokeLII.booleanValue;
        }
        if (this.mErrorListener != null) {
            this.mErrorListener.onError(what, extra);
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        InterceptResult invokeLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLII = interceptable.invokeLII(1048586, this, mp, what, extra)) != null) {
            return invokeLII.booleanValue;
        }
        // Info code 10001 passes its extra value to setVideoRotation and code 3 sets alpha to 1;
        // every code, including these two, still reaches the listener.
        if (what == 10001) {
            setVideoRotation(extra);
        } else if (what == 3) {
            setAlpha(1.0f);
        }
        if (this.mInfoListener != null) {
            this.mInfoListener.onInfo(what, extra);
            // Both branches return false, so the listener's own result never reaches the player.
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, mp) == null) {
            // The listener runs before the size fields are read, so getVideoWidth and
            // getVideoHeight inside it still return the previous video's size; no layout is
            // requested here.
            if (this.mPreparedListener != null) {
                this.mPreparedListener.onPrepared();
            }
            this.mVideoWidth = mp.getVideoWidth();
            this.mVideoHeight = mp.getVideoHeight();
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048588, this, mp) == null) && this.mSeekCompleteListener != null) {
            this.mSeekCompleteListener.onSeekComplete();
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048589, this, new Object[]{mp, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(sarNum), Integer.valueOf(sarDen)}) == null) {
            this.mVideoWidth = mp.getVideoWidth();
            this.mVideoHeight = mp.getVideoHeight();
            // Scales width by sarNum/sarDen, e.g. 720 px with a 4:3 sample ratio gives 720 / 0.75
            // = 960; a zero in either part leaves the raw width.
            if (sarNum != 0 && sarDen != 0) {
                this.mVideoWidth = (int) (this.mVideoWidth / ((float) sarDen / sarNum));
            }
            // Goes through BaseTextureView's filtered requestLayout, so a layout is only requested
            // when the corrected size differs from the last one laid out.
            requestLayout();
            if (this.mVideoSizeChangedListener != null) {
                // The listener receives the raw width and height from the player, not the
                // corrected values stored above.
                this.mVideoSizeChangedListener.onVideoSizeChanged(width, height, sarNum, sarDen);
            }
        }
    }

    public abstract void pause();

    public abstract void release();

    public abstract void seekTo(int position);

    public abstract void setOption(String key, String value);

    /**
     * Replaces any earlier listener; passing null stops forwarding for this event.
     */
    public void setOnBufferingUpdateListener(BelleNexListener.OnBufferingUpdateListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048593, this, listener) == null) {
            this.mBufferingUpdateListener = listener;
        }
    }

    public void setOnCompletionListener(BelleNexListener.OnCompletionListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048594, this, listener) == null) {
            this.mCompletionListener = listener;
        }
    }

    public void setOnErrorListener(BelleNexListener.OnErrorListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048595, this, listener) == null) {
            this.mErrorListener = listener;
        }
    }

    public void setOnInfoListener(BelleNexListener.OnInfoListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048596, this, listener) == null) {
            this.mInfoListener = listener;
        }
    }

    public void setOnPreparedListener(BelleNexListener.OnPreparedListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048597, this, listener) == null) {
            this.mPreparedListener = listener;
        }
    }

    public void setOnSeekCompleteListener(BelleNexListener.OnSeekCompleteListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, listener) == null) {
            this.mSeekCompleteListener = listener;
        }
    }

    public void setOnVideoSizeChangedListener(BelleNexListener.OnVideoSizeChangedListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048599, this, listener) == null) {
            this.mVideoSizeChangedListener = listener;
        }
    }

    public abstract void setSpeed(float speed);

    public abstract void setVideoPath(String path);

    public abstract void setVideoPath(String path, boolean flag);

    public abstract void setVideoPath(String path, boolean flag, boolean extraFlag);

    /**
     * Called from onInfo with the extra value of info code 10001.
     */
    public abstract void setVideoRotation(int rotation);

    public abstract void setVideoScalingMode(int mode);

    public abstract void start();

    public abstract void stopPlayback();
}
