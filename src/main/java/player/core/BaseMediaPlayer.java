/*
 * Wraps an ijk or platform media player so that every player operation runs on one background
 * HandlerThread, while the on* callbacks from the player are relayed to listeners on the thread
 * that built the object. Public request and play methods only package a message code and payload
 * and queue it on the PlayerHandler. handleMessage then runs the private prepare, start, seek,
 * surface, mute, speed, reset, release and destroy steps one at a time. The flags prepared,
 * startWhenReady and hasError, together with the surface field, are shared between those steps and
 * the player callbacks. They decide when playback may start and which events reach listeners. A
 * typical sequence is playFull and requestSurface in either order, after which playback starts
 * once both a prepared player and a surface exist.
 */
package player.core;

import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import media.cache.VideoCache;
import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements the seven IMediaPlayer listener interfaces so preparePlayer can register this object
 * as every callback of the wrapped player; the callbacks may update local state first and then
 * re-post to the matching listener set through the setters.
 */
public class BaseMediaPlayer implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener {

    public static final String TAG = "BaseMediaPlayer";

    /**
     * Message codes read by PlayerHandler.handleMessage; each request method sends one of them, so
     * a new operation needs a code, a sender and a case in the switch.
     */
    public static final int MSG_SET_DATA_SOURCE = 0;

    public static final int MSG_SET_DISPLAY = 1;

    public static final int MSG_RELEASE = 2;

    public static final int MSG_START = 3;

    public static final int MSG_PAUSE = 4;

    public static final int MSG_SEEK = 5;

    public static final int MSG_SEEK_AND_START = 6;

    public static final int MSG_STOP = 7;

    public static final int MSG_DESTROY = 8;

    public static final int MSG_MUTE = 9;

    public static final int MSG_RESET = 10;

    public static final int MSG_SET_SPEED = 11;

    /**
     * Current wrapped player; created, reset or replaced only inside handler-thread steps
     * (initIjkPlayer, initAndroidPlayer, releasePlayer), and null before the first play and after
     * release.
     */
    public AbstractMediaPlayer mediaPlayer;

    /**
     * Bound to the Looper of the constructing thread, so the constructor must run on a thread that
     * has one, and all relayed listener calls land on that thread.
     */
    public Handler mainHandler;

    /**
     * Serial queue on handlerThread; every player mutation goes through it, so calls on
     * mediaPlayer happen in request order.
     */
    public PlayerHandler handler;

    public HandlerThread handlerThread;

    /**
     * True between onPrepared and the next completion, stop or reset; it gates requestStart,
     * seekPlayer, the position and duration getters, and the delayed start in applySurface.
     */
    public boolean prepared;

    /**
     * Written by playFull on the caller thread; read by onPrepared and applySurface to start
     * playback as soon as the player is prepared and a surface is set.
     */
    public boolean startWhenReady;

    /**
     * Last surface handed over by requestSurface; kept so onPrepared can attach it when the
     * surface arrived before preparation finished.
     */
    public Surface surface;

    /**
     * Set by onError and cleared by onPrepared; while set, onCompletion does not notify the
     * completion listener, so an error that ends playback is reported only as an error.
     */
    public boolean hasError;

    /**
     * 0 selects IjkMediaPlayer in preparePlayer; any other value selects AndroidMediaPlayer.
     */
    public int playerType = 0;

    public boolean stopRequested = false;

    /**
     * 是否根据User-Agent改写http播放链接
     */
    public boolean useUserAgent = true;

    /**
     * Request headers; playFull passes this same map into each PlayerConfig, and its User-Agent
     * entry decides whether playFull rewrites http URLs.
     */
    public Map<String, String> headers;

    public IMediaPlayer.OnPreparedListener preparedListener;

    public IMediaPlayer.OnCompletionListener completionListener;

    public IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;

    public IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;

    public IMediaPlayer.OnInfoListener infoListener;

    public IMediaPlayer.OnErrorListener errorListener;

    public IMediaPlayer.OnSeekCompleteListener seekCompleteListener;

    @Override
    public void onPrepared(IMediaPlayer mp) {
        prepared = true;
        hasError = false;
        if (null != surface) {
            mediaPlayer.setSurface(surface);
            PlayerLog.logTagged("1frame", "onPrepared... setSurface");
        }
        if (startWhenReady && null != surface) {
            startPlayer();
            PlayerLog.logTagged("1frame", "onPrepared... startPlayer");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != preparedListener) {
                    preparedListener.onPrepared(mp);
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(final IMediaPlayer mp, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != bufferingUpdateListener) {
                    bufferingUpdateListener.onBufferingUpdate(mp, percent);
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Clearing prepared makes later requestStart and seek calls be ignored until the next
        // preparation.
        prepared = false;
        if (false == hasError) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != completionListener) {
                        completionListener.onCompletion(mp);
                    }
                }
            });
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        // Setting hasError before anything else makes a completion that follows skip the
        // completion listener. The false return tells the player the error was not handled here;
        // the listener's own return value is ignored, since it runs later on mainHandler.
        hasError = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != errorListener) {
                    errorListener.onError(mp, what, extra);
                }
            }
        });
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, final int what, final int extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != infoListener) {
                    infoListener.onInfo(mp, what, extra);
                }
            }
        });
        // Returns false regardless of the info listener, whose result is discarded because it runs
        // later on mainHandler.
        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != seekCompleteListener) {
                    seekCompleteListener.onSeekComplete(mp);
                }
            }
        });
    }

    @Override
    public void onVideoSizeChanged(final IMediaPlayer mp, final int width, final int height, final int sarNum, final int sarDen) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != videoSizeChangedListener) {
                    videoSizeChangedListener.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
                }
            }
        });
    }

    public void markStopRequested() {
        stopRequested = true;
    }

    public void requestPause() {
        Message pauseMsg = Message.obtain();
        pauseMsg.what = MSG_PAUSE;
        handler.sendMessage(pauseMsg);
    }

    public void requestDestroy() {
        Message msg = Message.obtain();
        msg.what = MSG_DESTROY;
        handler.sendMessage(msg);
    }

    public void requestReset() {
        Message msg = new Message();
        msg.what = MSG_RESET;
        handler.sendMessage(msg);
    }

    public void requestStart() {
        // The prepared check runs on the caller thread, so a start requested before onPrepared is
        // dropped rather than queued; to start automatically, pass startWhenReady to playFull
        // instead.
        if (!prepared) {
            log("not prepeared...");
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_START;
        handler.sendMessage(msg);
    }

    public void requestStop() {
        handler.sendEmptyMessage(MSG_STOP);
    }

    public boolean isIjkPlayer() {
        return null != mediaPlayer && mediaPlayer instanceof IjkMediaPlayer;
    }

    public long getCurrentPosition() {
        // Reads the field once into a local, so a release on the handler thread that nulls
        // mediaPlayer cannot fall between the null check and the call. Returns 0 before
        // preparation, after stop or reset, and on an IllegalStateException.
        AbstractMediaPlayer player = mediaPlayer;
        try {
            return (prepared && null != player) ? player.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        AbstractMediaPlayer player = mediaPlayer;
        try {
            // As in getCurrentPosition, 0 stands for unknown: not prepared, no player, or a state
            // error.
            return (prepared && null != player) ? player.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * mobile tcp下载速度
     */
    public long getTcpSpeed2() {
        // Only the ijk player exposes a TCP speed; with the platform player or no player this
        // returns 0.
        if (null != mediaPlayer && mediaPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer player = (IjkMediaPlayer) mediaPlayer;
            return player.getTcpSpeed();
        }
        return 0;
    }

    public boolean isPlaying() {
        try {
            // Catches Throwable, not just IllegalStateException, so a player in any bad state
            // reads as not playing; stopPlayer relies on this to decide whether stop is needed.
            return null != mediaPlayer && mediaPlayer.isPlaying();
        } catch (Throwable throwable) {
            log("ijk isPlaying exception：" + throwable.getMessage());
            return false;
        }
    }

    public boolean isPrepared() {
        return null != mediaPlayer && prepared;
    }

    public BaseMediaPlayer() {
        headers = new HashMap<String, String>();
        // The thread must be started before getLooper, which returns null for an unstarted thread;
        // once it has started, getLooper waits until the Looper exists.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new PlayerHandler(handlerThread.getLooper());
        mainHandler = new Handler();
    }

    public void setPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setHeader(String k, String v) {
        // The pair ("clearOption", "headers") empties the map instead of storing an entry. A null
        // or empty value is ignored, so a key cannot be removed this way, while a non-empty value
        // overwrites any earlier one.
        if (TextUtils.equals(k, "clearOption") && TextUtils.equals(v, "headers")) {
            headers.clear();
        } else if (!TextUtils.isEmpty(v)) {
            headers.put(k, v);
        }
    }

    public void play(String url) {
        // Same as playAutoStart(url, true): speed 1, no looping, not muted.
        playAutoStart(url, true);
    }

    // URL播放
    public void playAutoStart(String url, boolean startWhenReady) {
        playFull(url, false, 1, startWhenReady, false);
    }

    public void playWithOptions(String url, boolean startWhenReady, boolean looping) {
        playFull(url, looping, 1, startWhenReady, false);
    }

    // 完整API，提供起播配置信息
    public void playFull(String url, final boolean looping, final float speed, final boolean startWhenReady, final boolean muted) {
        // An empty or null URL queues nothing, leaving the current player and the startWhenReady
        // flag untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // startsWith("http") also matches https. Example: with useUserAgent true and a User-Agent
        // entry set, a URL starting with "https" is replaced by the proxy URL from the cache for
        // that agent, while a URL starting with "file" or "rtmp" passes unchanged.
        if (useUserAgent && url.startsWith("http")) {
            if (null != headers && headers.containsKey("User-Agent")) {
                url = VideoCache.getCache(headers.get("User-Agent")).getProxyUrl(url);
            }
        }
        // Set before queueing so the flag already reflects this request when the handler thread
        // prepares and onPrepared fires.
        this.startWhenReady = startWhenReady;
        Message msg = Message.obtain();
        msg.what = MSG_SET_DATA_SOURCE;
        // The config holds the shared headers map, built here on the caller thread and read later
        // on the handler thread.
        msg.obj = new PlayerConfig(url, looping, speed, muted, headers);
        handler.sendMessage(msg);
    }

    // 外部显式传入surface
    public void requestSurface(Surface surfaceHolder) {
        // A null surface is queued too; applySurface hands it to the player when it differs from
        // the current one.
        Message msg = Message.obtain();
        msg.what = MSG_SET_DISPLAY;
        msg.obj = surfaceHolder;
        handler.sendMessage(msg);
    }

    public void requestSeekAndStart(long positionMS) {
        Message msg = Message.obtain();
        msg.what = MSG_SEEK_AND_START;
        // Payload is autoboxed to Long, which MSG_SEEK_AND_START checks for; a negative value
        // skips the seek but still starts.
        msg.obj = positionMS;
        handler.sendMessage(msg);
    }

    public void requestSeek(long positionMS) {
        Message msg = Message.obtain();
        msg.what = MSG_SEEK;
        // seekPlayer drops the seek if the player is not prepared when the message is handled.
        msg.obj = positionMS;
        handler.sendMessage(msg);
    }

    public void requestMute(boolean mute) {
        Message msg = Message.obtain();
        msg.what = MSG_MUTE;
        // Applies to the current player only; preparePlayer applies the mute flag from
        // PlayerConfig again for each new source.
        msg.obj = mute;
        handler.sendMessage(msg);
    }

    public void requestSpeed(float speed) {
        Message msg = Message.obtain();
        msg.what = MSG_SET_SPEED;
        // Has an effect only when the current player is an IjkMediaPlayer.
        msg.obj = speed;
        handler.sendMessage(msg);
    }

    /**
     * 中继
     */
    public void dispatchPrepared(final IMediaPlayer mp) {
        // Unlike the on* callbacks, these dispatch methods call the listener directly on the
        // calling thread and change no state such as prepared or hasError.
        if (null != preparedListener) {
            preparedListener.onPrepared(mp);
        }
    }

    /**
     * 中继
     */
    public void dispatchCompletion(final IMediaPlayer mp) {
        if (null != completionListener) {
            completionListener.onCompletion(mp);
        }
    }

    /**
     * 中继
     */
    public void dispatchSeekComplete(final IMediaPlayer mp) {
        if (null != seekCompleteListener) {
            seekCompleteListener.onSeekComplete(mp);
        }
    }

    /**
     * 中继
     */
    public void dispatchBufferingUpdate(final IMediaPlayer mp, final int percent) {
        if (null != bufferingUpdateListener) {
            bufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }

    /**
     * 中继
     */
    public void dispatchError(final IMediaPlayer mp, final int what, final int extra) {
        if (null != errorListener) {
            errorListener.onError(mp, what, extra);
        }
    }

    /**
     * 中继
     */
    public void dispatchInfo(final IMediaPlayer mp, final int what, final int extra) {
        if (null != infoListener) {
            infoListener.onInfo(mp, what, extra);
        }
    }

    /**
     * 中继
     */
    public void dispatchVideoSizeChanged(final IMediaPlayer mp, final int width, final int height, final int sarNum, final int sarDen) {
        if (null != videoSizeChangedListener) {
            videoSizeChangedListener.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
        }
    }

    /**
     * Runs each queued message on handlerThread in order, so only one player step executes at a
     * time, in the order the request methods were called.
     */
    public class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_DATA_SOURCE:
                    preparePlayer(msg);
                    break;
                case MSG_START:
                    startPlayer();
                    break;
                case MSG_PAUSE:
                    pausePlayer();
                    break;
                case MSG_STOP:
                    stopPlayer();
                    break;
                case MSG_SEEK:
                    // The payload must be a Long, as requestSeek sends; it is cast without a type
                    // check.
                    if (null != msg.obj) {
                        seekPlayer((Long) msg.obj);
                    }
                    break;
                case MSG_RELEASE:
                    releasePlayer();
                    break;
                case MSG_SET_DISPLAY:
                    applySurface(msg);
                    break;
                case MSG_DESTROY:
                    destroy();
                    break;
                case MSG_SEEK_AND_START:
                    if (null != msg.obj) {
                        // Example: requestSeekAndStart(5000) seeks to 5000 ms and then starts;
                        // requestSeekAndStart(-1) only starts. A null payload does neither.
                        if (msg.obj instanceof Long && ((Long) msg.obj) >= 0) {
                            seekPlayer((Long) msg.obj);
                        }
                        startPlayer();
                    }
                    break;
                case MSG_MUTE:
                    if (null != msg.obj) {
                        applyMute((Boolean) msg.obj);
                    }
                    break;
                case MSG_RESET:
                    resetPlayer();
                    break;
                case MSG_SET_SPEED:
                    if (null != msg.obj) {
                        applySpeed((Float) msg.obj);
                    }
                default:
                    // 不应该发生
                    break;
            }

        }
    }

    private void destroy() {
        // Releases the player first, then ends the Looper: quitSafely (API above 18) still runs
        // messages already due, while quit drops everything still queued. Messages sent afterwards
        // are not handled, and ShutdownTask is posted to mainHandler.
        log("destroy ... " + hashCode());
        releasePlayer();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            handlerThread.quitSafely();
        } else {
            handlerThread.quit();
        }
        mainHandler.post(new ShutdownTask(this));
    }

    private void pausePlayer() {
        if (null != mediaPlayer) {
            try {
                log("pausePlayer...");
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void releasePlayer() {
        // Stops first, which also clears prepared, then releases and nulls the field so later
        // steps and getters see no player; both init methods call this when switching player
        // class.
        log("releasePlayer ... " + hashCode());
        if (null != mediaPlayer) {
            // 确保stop被调用原则兜底
            stopPlayer();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void resetPlayer() {
        log("resetPlayer ... " + hashCode());
        // Clearing prepared before reset keeps getters and seeks off the player until the next
        // onPrepared.
        prepared = false;
        if (null != mediaPlayer) {
            mediaPlayer.reset();
        }
    }

    private void startPlayer() {
        if (mediaPlayer != null) {
            try {
                log("startPlayer... ");
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void stopPlayer() {
        log("stopPlayer ... " + hashCode());
        prepared = false;
        // stop is called only when isPlaying reports true, so a paused or idle player is not
        // stopped; prepared is cleared either way.
        if (isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void preparePlayer(Message msg) {
        try {
            // Each init method reuses a current player of its own class via reset, or releases any
            // other player and creates a new one, then sets the data source from PlayerConfig.
            if (playerType == 0) {
                initIjkPlayer(msg);
            } else {
                initAndroidPlayer(msg);
            }
            // Listeners are registered on each source, which covers both a reused and a freshly
            // created player.
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once and onPrepared arrives later; the mute flag from the
            // config is applied right after the call.
            mediaPlayer.prepareAsync();
            applyMute(((PlayerConfig) msg.obj).isMuted());
        } catch (Exception e) {
            // Any exception, including a ClassCastException from a wrong payload, goes through
            // onError with MEDIA_ERROR_UNKNOWN and extra 0, which sets hasError and notifies the
            // error listener; mp is null if creating the player failed.
            e.printStackTrace();
            onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void applySurface(Message msg) {
        log("on setPlayerDisplay setSurface " + hashCode());
        // Reference comparison: passing the same Surface again does nothing, and a different one,
        // null included, replaces it.
        if (surface != (Surface) msg.obj) {
            surface = (Surface) msg.obj;
            if (null != mediaPlayer) {
                mediaPlayer.setSurface(surface);
                PlayerLog.logTagged("1frame", "setPlayerDisplay... ");
                // Covers the other ordering from onPrepared: preparation finished without a
                // surface, so the start happens when the surface arrives.
                if (startWhenReady && prepared && !mediaPlayer.isPlaying()) {
                    startPlayer();
                    PlayerLog.logTagged("1frame", "setPlayerDisplay... startPlayer " + mediaPlayer.isPlaying());
                }
            }
        }
    }

    private void applyMute(boolean mute) {
        if (null != mediaPlayer) {
            // Volume 0 on both channels when muted, 1 otherwise; no other level is set here.
            mediaPlayer.setVolume(mute ? 0 : 1, mute ? 0 : 1);
        }
    }

    private void applySpeed(float speed) {
        if (isIjkPlayer()) {
            ((IjkMediaPlayer) mediaPlayer).setSpeed(speed);
        }
    }

    private void seekPlayer(long positionMS) {
        // Seeks before onPrepared, or after a stop or reset, are ignored without error.
        if (null != mediaPlayer && isPrepared()) {
            try {
                mediaPlayer.seekTo(positionMS);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void initIjkPlayer(Message msg) {
        // A current IjkMediaPlayer is reused via reset; any other player is released before a new
        // IjkMediaPlayer is created.
        if (null != mediaPlayer && mediaPlayer instanceof IjkMediaPlayer) {
            log("resetPlayer IjkMediaPlayer");
            resetPlayer();
            log("resetPlayer IjkMediaPlayer end");
        } else {
            if (null != mediaPlayer) {
                releasePlayer();
            }
            log("new IjkMediaPlayer");
            mediaPlayer = new IjkMediaPlayer();
        }
        IjkMediaPlayer player = (IjkMediaPlayer) mediaPlayer;
        // enable logger only in debug mode
        player.setLogEnabled(PlayerLog.isDebugEnabled());
        // close native ffmpeg logging
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Default HW-Decoder to true
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            // enable auto rotate
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            // handle resolution change
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
            // enable soundtouch
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
            // max buffer size 2MB
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 2048 * 1024);
            // Every setOption in this method, including those after setDataSource, runs before
            // preparePlayer calls prepareAsync.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 15);
            String path = ((PlayerConfig) msg.obj).getUrl();
            Map<String, String> opts = ((PlayerConfig) msg.obj).getOptions();
            // A non-empty options map from the config selects the two-argument setDataSource, and
            // a "dns_cache_clear" value of "1" also sets that format option; otherwise only the
            // path is set.
            if (opts != null && !opts.isEmpty()) {
                if ("1".equals(opts.get("dns_cache_clear"))) {
                    player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
                }
                player.setDataSource(path, opts);
            } else {
                player.setDataSource(path);
            }
            player.setLooping(((PlayerConfig) msg.obj).isLooping());
            // apply speed if it is not the default
            if (((PlayerConfig) msg.obj).getSpeed() != 1 && ((PlayerConfig) msg.obj).getSpeed() > 0) {
                player.setSpeed(((PlayerConfig) msg.obj).getSpeed());
            }
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5);
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
            // start-on-prepared 0 keeps the ijk player from starting itself after preparation,
            // leaving the start to onPrepared and applySurface.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 32);
        } catch (IOException e) {
            // An IOException from setDataSource is only printed; preparePlayer still goes on to
            // prepareAsync.
            e.printStackTrace();
        }
        log("initIJKPlayer end...");
    }

    private void initAndroidPlayer(Message msg) {
        // Same reuse rule as initIjkPlayer. The stream type is set only on a newly created player,
        // and only the URL and the looping flag from PlayerConfig are used.
        if (null != mediaPlayer && mediaPlayer instanceof AndroidMediaPlayer) {
            log("resetPlayer AndroidMediaPlayer");
            resetPlayer();
        } else {
            if (null != mediaPlayer) {
                releasePlayer();
            }
            log("new AndroidMediaPlayer");
            mediaPlayer = new AndroidMediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        try {
            String path = ((PlayerConfig) msg.obj).getUrl();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(((PlayerConfig) msg.obj).isLooping());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void log(String msg) {
        PlayerLog.logTagged(TAG, msg);
    }
}
