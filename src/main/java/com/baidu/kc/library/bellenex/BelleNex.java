/*
 * Hosts a video player inside a FrameLayout that stacks a small-mode controller, a full controller
 * and a small tip overlay, and creates the actual VideoPlayer render view on demand for each media
 * type. playModel is the main entry: it stops other instances through the shared will-stop
 * listener list, resets per-play helpers, checks the network and VIP state, then either restarts a
 * prepared player for the same URL or sets options in setupAndPlay and starts loading in playVideo
 * under a 30-second timeout. Player callbacks (onPrepared, onFirstFrame, onError, onCompletion)
 * and TipScheduler ticks drive the controller state and the statistics reports. The prepared,
 * needPauseAfterPrepared and needResumeAfterPrepared flags work with activity pause and resume,
 * which arrive through a LifecycleObserver.
 */
package com.baidu.kc.library.bellenex;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.kc.library.bellenex.controller.ControllerSmallTipView;
import com.baidu.kc.library.bellenex.controller.ControllerSmallView;
import com.baidu.kc.library.bellenex.controller.KsControllerView;
import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;
import com.baidu.kc.library.bellenex.utils.NetWorkStateReceiver;
import com.baidu.kc.tools.utils.NetworkUtils;

import app.toast2.ToastUtil;
import app.player.AppResourceIds;
import app.player.clarity.AutoRotateMonitor;
import app.player.clarity.ClarityDispatcher;
import app.player.clarity.ClarityHelper;
import app.player.clarity.DensityUtil;
import app.player.clarity.PlayTypes;
import app.player.clarity.ResultCodes;
import app.player.clarity.SpeedModes;
import app.player.clarity.VideoViewFactory;
import app.player.clarity.VipActions;
import app.player.model.PlayerInfo;
import app.player.model.Progress;
import app.player.stats.PlayerStatistics;
import player.control.ListenerRegistry;
import player.control.PlayerControl;
import player.control.ReleaseCallback;
import player.core.PlayerListener;
import player.core.PlayerLog;
import player.core.VideoPlayer;
import player.overlay.tips.TipScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as the listener for the player, the controller's touch, full-screen, replay
 * and control callbacks, the tip scheduler, the network receiver and the activity lifecycle, so
 * every event funnels into the shared fields below.
 */
public class BelleNex extends FrameLayout implements PlayerListener,
        KsControllerView.TouchListener, KsControllerView.FullScreenListener,
        KsControllerView.ReplayListener, TipScheduler.TipListener,
        NetWorkStateReceiver.NetworkListener, KsControllerView.PlayerControlListener,
        LifecycleObserver {
    public static final String TAG = "BelleNex";
    /**
     * Used twice: as the delay of the pending timeout task posted by playVideo, and in
     * onFirstFrame as an upper bound, so load times of 30000 or more are not reported.
     */
    public static final int PLAY_TIMEOUT_MS = 30 * 1000;  // 超时30秒

    /**
     * Null until playModel creates one through createMediaPlayer, and reset to null by
     * removeMediaPlayerView, so almost every method checks it before use.
     */
    public VideoPlayer mediaPlayer;
    public KsControllerView controllerView;
    public ControllerSmallView smallControllerView;
    public ControllerSmallTipView smallTipView;

    // 当前显示的视频信息
    public PlayerInfo videoModel;
    // 上一个要播放的视频，主要解决重复调用播放的情况
    public PlayerInfo lastVideoModel;
    /**
     * Set true only in onPrepared; cleared on every new load, error, completion, release and
     * teardown. start() does nothing while it is false.
     */
    public boolean prepared;
    /**
     * Set by onPause when the player is not playing yet but the controller is in state 1 or 2;
     * onPrepared consumes it by calling onPause as soon as preparation finishes.
     */
    public boolean needPauseAfterPrepared;
    /**
     * Set by onPause only when it interrupts real playback; resumePlayback restarts the player
     * only while this is true, then clears it.
     */
    public boolean needResumeAfterPrepared;
    /**
     * Maintained by the lifecycle callbacks; while true, playModel drops its call instead of
     * queuing it, and onBufferEnd pauses again.
     */
    public boolean activityPaused;
    /**
     * Starts at -1 and is updated only when a load is not a forced replay; playModel compares it
     * with the new model's type to decide whether the player must be rebuilt, and setupAndPlay
     * branches on it.
     */
    public int currentMediaType = -1;
    /**
     * Passed to every statistics call; onPrepared reports the current value and then increments
     * it, so the first prepare reports 1.
     */
    public int playCount = 1;
    /**
     * Applied as the User-Agent option for non-JSON sources, and for JSON sources only when their
     * own "ua" entry is empty.
     */
    public String defaultUserAgent;

    /**
     * Set when playback actually starts and at the end of onPrepared; reportPlayDuration measures
     * from it and resets it to 0 after reporting.
     */
    public long playStartTime;  // 播放计时开始点
    /**
     * Holds a start timestamp from playVideo until onFirstFrame, which overwrites it with the
     * elapsed load time.
     */
    public long loadStartTime;  // 加载起始时间点

    public TouchListener touchListener;
    public FullScreenBtnListener fullScreenBtnListener;
    /**
     * Registered with ClarityDispatcher when set, then switched on and off by
     * setOrientationEnabled, and unregistered in releaseListeners.
     */
    public AutoRotateMonitor.RotationCallback fullScreenOrientationCallback;
    public ListenerRegistry vipListener;

    /**
     * 保存播放点
     */
    public Progress historyRecord;
    /**
     * Created lazily once by playVideo and reused for later loads; release sets it to null after
     * removing it so a fresh one is built next time.
     */
    public Runnable timeoutTask;
    /**
     * Remembers the showBg flag of the last play, prepare or tip call; the reload methods pass it
     * back to playModel, and onPrepared uses it to paint a black background when resuming from
     * history.
     */
    public boolean tipBgType;

    /**
     * This instance's own entry in the shared list; notifyOtherPlayersWillStop compares by
     * reference to skip it.
     */
    public WillStopListener playerWillStopListener;
    /**
     * Shared by every BelleNex instance. CopyOnWriteArrayList lets listeners be added or removed
     * while notifyOtherPlayersWillStop iterates.
     */
    public static List<WillStopListener> playerWillStopListeners;

    static {
        playerWillStopListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Holds the state and flag last passed to setSmallMode; ResultCodes inspects it to choose the
     * view stacking and rotation, and isSmallMode reads it back.
     */
    public ResultCodes.StateInfo smallModeParams = new ResultCodes.StateInfo();

    /**
     * A new scheduler is built for each load (in playVideo or the forced-replay branch); the tip
     * points added to it (types 0, 2, 3 and 4) come back through onTipTriggered.
     */
    public TipScheduler progressReporter;
    /**
     * Non-null exactly while a receiver is registered, which makes registerNetworkReceiver a no-op
     * when called twice in the same direction.
     */
    public NetWorkStateReceiver networkReceiver;

    /**
     * Screen width at construction; the height is derived at a 16:9 ratio.
     */
    public float defaultPlayerWidth;
    public float defaultPlayerHeight;
    /**
     * Static, so permission granted in one instance through allowPlayOnMobile applies to every
     * instance until setsNoWifiCanPlay changes it.
     */
    public static boolean noWifiCanPlay;
    /**
     * Taken from this instance's hashCode at construction and used only to tell instances apart in
     * logs and statistics.
     */
    public int playerId = hashCode();

    /**
     * -1 means the value has not been read from the player yet; setCurrentClarity fills it lazily
     * before comparing.
     */
    public int currentClarity = -1;
    /**
     * Stored by playModel and forwarded to the play-click statistic in onPrepared.
     */
    public boolean autoPlay = true;

    private void log(String text)
    {
        PlayerLog.logTagged(TAG, text);
    }

    public BelleNex(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Every constructor path ends here, so the three child views always exist once construction
     * returns.
     */
    public BelleNex(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context)
    {
        // Children are added bottom to top: small controller, then full controller, then tip view,
        // so later ones draw over earlier ones until setSmallMode reorders them with bringToFront.
        addSmallView(context);
        addControllerView(context);
        addSmallTipView(context);

        defaultPlayerWidth = DensityUtil.getScreenWidth(context);
        // For example, a 1080-wide screen gives a default height of 1080 * 9 / 16 = 607.5.
        defaultPlayerHeight = defaultPlayerWidth * 9.0F / 16.0F;

        // The layout stays hidden until prepareToPlay, playModel or showPlayTip shows it; release
        // hides it again, and onResume only schedules a resume while it is VISIBLE.
        setVisibility(INVISIBLE);
    }

    /**
     * Writes the static flag, so it affects every instance, including ones already showing a
     * mobile-network tip.
     */
    public static void setsNoWifiCanPlay(boolean canPlay) {
        noWifiCanPlay = canPlay;
    }

    public void setHorizontalEnabled(boolean horizontal) {
        if (controllerView != null) {
            controllerView.setHorizontalEnabled(horizontal);
        }
    }

    @Override
    public void onReplay() {
        playModel(videoModel, tipBgType, false);
    }

    /**
     * The factory receives this layout as host, and removeMediaPlayerView later looks for the
     * player's render view among this layout's children. The field is assigned here as well as
     * returned, and null is returned when the factory fails, which playModel turns into an error
     * tip.
     */
    private VideoPlayer createMediaPlayer(Context context, int type) {
        mediaPlayer = VideoViewFactory.createVideoView(this, type);
        if (null != mediaPlayer) {
            mediaPlayer.attachContext(context);
            mediaPlayer.refresh();
            mediaPlayer.setListener(this);
        }

        return mediaPlayer;
    }

    /**
     * 添加控制器的view
     *
     * @param context
     */
    private void addControllerView(Context context) {
        // The controller fills the whole layout and reports replay clicks back through onReplay.
        controllerView = new KsControllerView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(controllerView, lp);
        controllerView.setReplayBtnClickListener(this);
    }

    public void setPlayerControllerListener(PlayerControl listener)
    {
        // Passing null, as releaseListeners does, clears the listener on both the full and the
        // small controller.
        controllerView.setPlayerControllerListener(listener);
        if (smallControllerView != null) {
            smallControllerView.setPlayerControllerListener(listener);
        }
    }

    public void setPlayerVipListener(ListenerRegistry registry) {
        this.vipListener = registry;
    }

    public void setFullScreenBtnClkListener(FullScreenBtnListener listener)
    {
        fullScreenBtnListener = listener;
        // The controller gets this object as listener only while an outer listener exists;
        // onFullScreenChanged then forwards the flag.
        controllerView.setFullScreenBtnClkLisListener(null != listener ? this : null);
    }

    public void setPlayerWillStopListener(WillStopListener listener)
    {
        // Each call appends to the shared list, while only the latest listener is kept in the
        // field, and releaseListeners removes just that one.
        this.playerWillStopListener = listener;
        if (null != playerWillStopListeners) {
            playerWillStopListeners.add(listener);
        }
    }

    public void setSelectionView(View view)
    {
        if (null != controllerView) {
            controllerView.setSelectionView(view);
        }
    }
    public void setExtraTitleView(View view)
    {
        if (null != controllerView) {
            controllerView.setExtraTitleView(view);
        }
    }
    public void setExtraStartView(View view)
    {
        if (null != controllerView) {
            controllerView.setExtraStartView(view);
        }
    }

    public void setSmallViewVisibility(boolean visible)
    {
        if (null != smallControllerView) {
            smallControllerView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 设置全屏时的旋转事件回调
     */
    public void setFullScreenOrientationCallback(AutoRotateMonitor.RotationCallback callback)
    {
        // Registration only; the callback becomes active through setOrientationEnabled once a
        // video is prepared and the view is not full screen.
        fullScreenOrientationCallback = callback;
        ClarityDispatcher.register(getContext(), callback);
    }

    private void addSmallView(Context context)
    {
        // Hidden until setSmallMode or setSmallViewVisibility shows it; its release callback asks
        // the controller to try the next item.
        smallControllerView = new ControllerSmallView(context);
        smallControllerView.setVisibility(GONE);
        smallControllerView.setAutoPlayListener(new ReleaseCallback() {
            @Override
            public void onRelease()
            {
                tryAutoPlayNext();
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(smallControllerView, lp);
    }

    private void addSmallTipView(Context context)
    {
        // Hidden at first; prepareToPlay, playModel and showPlayTip hand it to the controller so
        // the controller can drive it.
        smallTipView = new ControllerSmallTipView(context);
        smallTipView.setVisibility(GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(smallTipView, lp);
    }

    private void tryAutoPlayNext()
    {
        if (null != controllerView) {
            // Passes true for both flags, unlike onCompletion, which calls the same method with
            // false, false.
            controllerView.tryAutoPlay(true, true);
        }
    }

    /**
     * 播放指定播放实体
     */
    public void play(PlayerInfo model, boolean autoPlay) {
        // Public entry for a fresh play, always without the tip background.
        playModel(model, false, autoPlay);
    }

    public void reloadVideo() {
        // Unlike the reloadAfter variants there is no validity check here, so an invalid current
        // model makes playModel release the player and clear videoModel.
        playModel(videoModel, tipBgType, false);
    }

    public void reloadAfterError() {
        // The guard keeps an invalid model away from playModel, where it would tear the player
        // down; with it, the call simply leaves the current state untouched.
        if (PlayerInfo.isInvalid(videoModel)) {
            return;
        }
        playModel(videoModel, tipBgType, false);
    }

    public void reloadAfterSwitch() {
        if (PlayerInfo.isInvalid(videoModel)) {
            return;
        }
        playModel(videoModel, tipBgType, false);
    }

    public void reloadAfterSeek() {
        if (PlayerInfo.isInvalid(videoModel)) {
            return;
        }
        playModel(videoModel, tipBgType, false);
    }

    public void reloadAfterNetworkChange() {
        if (PlayerInfo.isInvalid(videoModel)) {
            return;
        }
        playModel(videoModel, tipBgType, false);
    }

    public void copyVideoUrl() {
        // Re-runs setupAndPlay with the current model and options, then shows the VIP subtitle as
        // a long toast when it is non-empty.
        setupAndPlay();

        if (!TextUtils.isEmpty(VipActions.getVipSubtitle(videoModel))) {
            ToastUtil.showLong(getContext(), VipActions.getVipSubtitle(videoModel));
        }
    }

    public void stopWithError() {
        // Routes through onError with code -20001, so the error tip, history save, statistics and
        // cleanup run exactly as for a player-reported error.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        onError(-20001);
    }

    public void suspendMedia() {
        if (mediaPlayer != null) {
            // Delegates to the player's prepareAsync and changes no flags here.
            mediaPlayer.prepareAsync();
        }
    }

    public void resetForNewVideo() {

        prepareToPlay(false);
    }

    public void retryPlay() {
        // Restarts only when the network is available and the controller's state counts as
        // restricted; start() still needs prepared, so an unprepared player only gets its tip
        // hidden and its state set.
        if (mediaPlayer != null && controllerView != null) {
            // 检查手机网络情况进行播放
            if (NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                if (PlayTypes.isRestricted(controllerView.getCurrentPlayingState())) {
                    controllerView.showLockTip(false, null);
                    start();
                    controllerView.onPlayerStateChanged(3);
                }
            }
        }
    }

    public void allowPlayOnMobile() {

        // 用户选择本次允许手机网络环境下播放
        noWifiCanPlay = true;
        // start() returns without effect unless the player is prepared, so before onPrepared this
        // only hides the lock tip and sets state 3.
        if (mediaPlayer != null) {
            controllerView.showLockTip(false, null);
            start();
            controllerView.onPlayerStateChanged(3);
        }
    }

    /**
     * 释放当前播放器并切换到待播放状态
     */
    public void prepareToPlay(boolean showBg) {

        // The same teardown order appears in playModel, release and showPlayTip: release, reset,
        // detach from the application context, then remove the render view, which also nulls
        // mediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer.reset();
            mediaPlayer.detachContext(getContext().getApplicationContext());
            removeMediaPlayerView();
        }

        // 清空过往播放配置
        videoModel = null;
        // Clearing lastVideoModel here means the next playModel cannot count as a forced replay of
        // the same URL.
        lastVideoModel = null;
        prepared = false;
        this.tipBgType = showBg;
        if (null != controllerView) {
            controllerView.setTipBgType(showBg);
        }

        // isShown is also false when an ancestor is hidden, while setVisibility only changes this
        // layout.
        if (!isShown()) {
            setVisibility(VISIBLE);
        }

        if (null != controllerView) {
            log("prePlay ... ");

            controllerView.setSmallControllerTipView(smallTipView);
            // State 1 is the same state onCompletion sets when the controller accepts auto-play of
            // a next item.
            controllerView.onPlayerStateChanged(1);
            controllerView.isTouchAllowed();
        }
    }

    /**
     * Every accepted call first stops other instances and resets helpers, then validates the
     * model, checks the network, makes sure a player of the right type exists, and finally either
     * restarts an already prepared player or starts a full load.
     */
    public void playModel(PlayerInfo model, boolean showBg, boolean autoPlay) {
        log("play--- " + playerId);

        // A call made before attachment is dropped without changing any state; nothing replays it
        // later, so the caller must call again once attached.
        if (!isAttachedToWindow()) {
            log("not attached 2 window, return...");
            return;
        }

        // Calls made while the host activity is paused are discarded, not deferred;
        // lifecycleResume clears the flag but does not replay them.
        if (activityPaused) {
            log("activityPaused, return...");
            return;
        }

        // Other instances hear onWillStop before this one resets, so only one player in the
        // process keeps going at a time.
        notifyOtherPlayersWillStop();
        // Runs for every accepted call, even when a later check returns early, so the progress
        // scheduler, orientation callback and network receiver are always cleared first.
        resetPlayer();

        // An invalid model tears the player down completely and clears videoModel, leaving the
        // view visible but without a player.
        if (PlayerInfo.isInvalid(model)) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer.reset();
                mediaPlayer.detachContext(getContext().getApplicationContext());
                removeMediaPlayerView();
            }
            videoModel = null;
            return;
        }

        // The previous model is kept only so the forced-replay check below can compare URLs.
        lastVideoModel = videoModel;
        videoModel = model;

        this.tipBgType = showBg;
        this.autoPlay = autoPlay;
        if (null != controllerView) {
            controllerView.setTipBgType(showBg);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }

        smallControllerView.setVideoModel(videoModel);

        /*
         * 检测播放前网络状态
         */
        if (checkNetworkForPlay(videoModel, new Runnable() {
            @Override
            public void run()
            {
                playModel(videoModel, showBg, autoPlay);
            }
        })) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                prepared = false;
            }
            return;
        }

        boolean forceReplay = false;

        // 播放前构建播放器,保证播放器实例与播放类型对应
        if (null == mediaPlayer) {
            mediaPlayer = createMediaPlayer(getContext(), videoModel.type);
            if (null == mediaPlayer) {
                if (null != controllerView) {
                    controllerView.onPlayerStateChanged(8);
                    controllerView.showTip(true, new Runnable[]{new Runnable() {
                        @Override
                        public void run() {
                            playModel(videoModel, showBg, false);
                        }
                    }});
                }

                return;
            }
        } else {
            // 切换播放器类型时需要重新构造播放器实例
            if (videoModel.type != currentMediaType) {
                if (null != controllerView) {
                    controllerView.recycleVelocityTracker();
                }

                mediaPlayer.release();
                mediaPlayer.reset();
                mediaPlayer.detachContext(getContext().getApplicationContext());
                removeMediaPlayerView();

                mediaPlayer = createMediaPlayer(getContext(), videoModel.type);

                if (null == mediaPlayer) {
                    if (null != controllerView) {
                        controllerView.onPlayerStateChanged(8);
                        controllerView.showTip(true, new Runnable[]{new Runnable() {
                            @Override
                            public void run() {
                                playModel(videoModel, showBg, false);
                            }
                        }});
                    }

                    return;
                }
            } else {
                // 当前是否是重复加载
                forceReplay = prepared
                        && !PlayerInfo.isInvalid(lastVideoModel)
                        && TextUtils.equals(videoModel.videoUrl, lastVideoModel.videoUrl);
            }
        }

        // A forced replay means the same URL is requested again on a prepared player of the same
        // type. Example: URL A is prepared, playModel(A) runs again, lastVideoModel and videoModel
        // both carry A, so the player is restarted rather than reloaded. A different URL, or a
        // player that is not prepared, takes the full-load branch below.
        if (!forceReplay) {
            prepared = false;
            needResumeAfterPrepared = false;
            // currentMediaType changes only here, so a forced replay keeps the type recorded by
            // the last full load.
            currentMediaType = videoModel.type;

            // The controllers are rewired on every full load, because the player instance may have
            // been replaced above.
            if (null != controllerView) {
                controllerView.setMediaPlayer(mediaPlayer);
                controllerView.setVideoModel(videoModel);
                controllerView.setPlayerControlListener(this);
                controllerView.setSmallControllerView(smallControllerView);
                controllerView.setSmallControllerTipView(smallTipView);
            }

            smallControllerView.setMediaPlayer(mediaPlayer);
            smallControllerView.setControllerView(controllerView);

            // 校验vip信息，有vip信息就不直接播放
            if (mediaPlayer != null && VipActions.hasVipInfo(videoModel)) {
                boolean valid = !VipActions.isRechargeRequired(videoModel);
                if (valid) {
                    playWithUid(videoModel, new Runnable() {
                        @Override
                        public void run()
                        {
                            setupAndPlay();
                        }
                    });
                } else {
                    // 终止播放
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                    if (null != controllerView) {
                        controllerView.onPlayerStateChanged(8);
                    }

                    // The tip shown depends on the status value and is given runnables built from
                    // the VIP listener; a status of 0 or less leaves only the state-8 controller.
                    final int vipStatus = VipActions.getVipStatus(videoModel);

                    if (vipStatus > 0 && null != controllerView) {
                        controllerView.showIndexedTip(true, vipStatus, VipActions.getVipSubtitle(videoModel)
                                , VipActions.createRunnables(vipStatus, videoModel, vipListener));
                        log("vip not valid ============= vipStatus = " + vipStatus + " " + playerId);
                    }
                }
            } else {
                setupAndPlay();
            }
        } else {
            // resetPlayer at the top already released the previous scheduler, so a fresh one is
            // built and seeded with a progress point before restarting.
            progressReporter = new TipScheduler(mediaPlayer, this);
            progressReporter.addTipPoint(0, 0);
            reportStatus();
            start();
            if (null != controllerView) {
                controllerView.setPlayingTimeWatcher(progressReporter);
                controllerView.onPlayerStateChanged(3);
            }
            // Prepared is still true on this path, so orientation handling can be switched back on
            // at once instead of waiting for onPrepared.
            setOrientationEnabled(true);
            registerNetworkReceiver(true);
        }
    }

    /**
     * 通知其他播放器即将停止
     */
    private void notifyOtherPlayersWillStop() {
        // The CopyOnWriteArrayList iterates over a snapshot, so listeners that add or remove
        // entries during onWillStop do not disturb the loop.
        if (null != playerWillStopListeners) {
            for (WillStopListener listener : playerWillStopListeners) {
                if (null != listener && playerWillStopListener != listener) {
                    listener.onWillStop();
                }
            }
        }
    }

    /**
     * Expects videoModel to be set, as it is after playModel. Header options are cleared first so
     * a cookie or user agent from the previous source does not carry over.
     */
    private void setupAndPlay() {
        if (null == mediaPlayer) {
            return;
        }
        mediaPlayer.setOption("clearOption", "headers");

        // 类型1、2的地址为包含url、ua、cookie的json
        if(currentMediaType==1 || currentMediaType==2) {

            String url = null;
            String dashUa = null;
            String dashCookie = null;

            JSONObject dashJson = null;

            // A parse failure leaves dashJson null and sends the flow to the error tip below
            // instead of loading.
            try {
                dashJson = new JSONObject(videoModel.videoUrl);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            if (dashJson!=null) {
                dashUa = dashJson.optString("ua");
                if (TextUtils.isEmpty(dashUa)) {
                    if (!TextUtils.isEmpty(defaultUserAgent))
                        dashUa = defaultUserAgent;
                }
                if (!TextUtils.isEmpty(dashUa))
                    mediaPlayer.setOption("User-Agent", dashUa);

                dashCookie = dashJson.optString("cookie");
                if(!TextUtils.isEmpty(dashCookie))
                    mediaPlayer.setOption("Cookie", dashCookie);
                // Set on every JSON-based load, next to the per-source headers.
                mediaPlayer.setOption("dns_cache_clear",  "1");
                url = dashJson.optString("url");
                playVideo(url);
            }else {
                // The tip's action calls prepareToPlay(false), which clears the model rather than
                // retrying this source.
                if (null!=mediaPlayer)
                    mediaPlayer.stop();

                controllerView.onPlayerStateChanged(8);
                controllerView.showTip(true, new Runnable[]{new Runnable() {
                    @Override
                    public void run() {
                        prepareToPlay(false);
                    }
                }});
            }

        }else{
            // Other types use the raw URL, the default user agent, and the model's extra player
            // options when that map is non-empty.
            if (!TextUtils.isEmpty(defaultUserAgent))
                mediaPlayer.setOption("User-Agent", defaultUserAgent);
            ArrayMap<Integer, Integer> options = videoModel.extras;
            if (null!=options && options.size()>0) {
                mediaPlayer.setOptions(videoModel.extras);
            }
            playVideo(videoModel.videoUrl);
        }
    }

    public void setDefaultUserAgent(String userAgent) {
        defaultUserAgent = userAgent;
    }

    /**
     * Picks the starting clarity, asks the player to accept the URL, then builds a new progress
     * scheduler and arms the load timeout.
     */
    private void playVideo(String videoUrl)
    {
        log("playVideo ========");

        // 使用上次记忆的码率
        int clarity = ClarityHelper.getCurrentClarity();
        // 没有记录时根据网络状态赋值
        if (clarity == -1) {
            // With no remembered clarity, a non-Wi-Fi connection starts at 1 and Wi-Fi at 3; a
            // stored value from ClarityHelper always wins.
            boolean mobile = NetworkUtils.isNotWifi(getContext().getApplicationContext());
            clarity = mobile ? 1 : 3;
        }
        loadStartTime = System.currentTimeMillis();
        // A false result from checkOption aborts the load and goes through onError with code
        // -20000.
        if (mediaPlayer.checkOption(videoUrl, clarity)) {
            if (null != progressReporter) {
                progressReporter.release();
            }
            progressReporter = new TipScheduler(mediaPlayer, this);

            if (null != controllerView) {
                controllerView.setPlayingTimeWatcher(progressReporter);
                controllerView.onPlayerStateChanged(2);
            }

            // Built once and reused; the task only calls pause(), which does nothing unless the
            // player is playing.
            if (null == timeoutTask) {
                timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        pause();
                        log("play timeout ------------");
                    }
                };
            }
            // 每次移除，上次超时任务
            removeCallbacks(timeoutTask);
            // Removing before posting keeps at most one timeout pending; it is cancelled on the
            // first frame, an error, a scheduler timeout, a pause after prepare, or release.
            postDelayed(timeoutTask, PLAY_TIMEOUT_MS);
        } else {
            onError(-20000);
        }
    }

    /**
     * This is the last step of every teardown; nulling mediaPlayer here is what makes the next
     * playModel create a new instance.
     */
    private void removeMediaPlayerView() {
        if (mediaPlayer != null) {
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                if (child == mediaPlayer.getRenderView()) {
                    removeViewAt(index);
                }
            }

            mediaPlayer = null;
        }
    }

    /**
     * Clears per-play helpers and controller progress but leaves the player itself alone, so it is
     * safe to call on a player that will be restarted.
     */
    private void resetPlayer() {
        if (null != progressReporter) {
            progressReporter.release();
            progressReporter = null;
        }

        if (null != controllerView) {
            controllerView.recycleVelocityTracker();
            controllerView.resetProgress();
            controllerView.isTouchAllowed();
            controllerView.setPlayerKeepScreenOn(false);
            controllerView.onPlayerStateChanged(0);
        }

        setOrientationEnabled(false);
        registerNetworkReceiver(false);
    }

    /**
     * 释放播放器，包含清空UI
     */
    public void release() {
        log("release ----------");

        // The task is dropped as well as unposted so playVideo creates a fresh one on the next
        // load.
        removeCallbacks(timeoutTask);
        timeoutTask = null;

        // 保存历史播放记录
        saveHistory(true);

        setVisibility(View.INVISIBLE);
        setBackgroundColor(getResources().getColor(AppResourceIds.Color2.transparent));
        needResumeAfterPrepared = false;
        prepared = false;

        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer.reset();
            mediaPlayer.detachContext(getContext().getApplicationContext());
            removeMediaPlayerView();
        }

        resetPlayer();

        // videoModel is not cleared by release, so the play duration can still be attributed to
        // the video that was showing.
        reportPlayDuration(false);
    }

    /**
     * 释放监听器
     */
    private void releaseListeners()
    {
        // Only this instance's latest listener is removed from the shared list; the orientation
        // callback, full-screen, controller and VIP listeners are cleared afterwards.
        if (null != playerWillStopListeners) {
            playerWillStopListeners.remove(playerWillStopListener);
            playerWillStopListener = null;
        }

        ClarityDispatcher.unregister(fullScreenOrientationCallback);
        fullScreenOrientationCallback = null;
        setFullScreenBtnClkListener(null);
        setPlayerControllerListener(null);
        setPlayerVipListener(null);
    }

    /**
     * 释放播放器以及所有相关监听器
     */
    public void destroy() {
        // Runs on the activity's ON_DESTROY; release handles the player and UI, releaseListeners
        // the registrations.
        release();
        releaseListeners();
    }

    /**
     * Idempotent in both directions: registering twice keeps the first receiver, and unregistering
     * without a receiver does nothing.
     */
    private void registerNetworkReceiver(boolean register) {
        if (register) {
            if (null == networkReceiver) {
                networkReceiver = new NetWorkStateReceiver();
                networkReceiver.setListening(getContext(), true, this);
            }
        } else {
            if (null != networkReceiver) {
                networkReceiver.setListening(getContext(), false, null);
                networkReceiver = null;
            }
        }
    }

    private void setOrientationEnabled(boolean enabled)
    {
        // Activation needs all three conditions: requested, not full screen (the controller's
        // isLocked), and prepared. Any other case deactivates, so calls made before onPrepared
        // always end up deactivated.
        if (enabled && !isFullScreen() && prepared) {
            ClarityDispatcher.activate(fullScreenOrientationCallback);
        } else {
            ClarityDispatcher.deactivate(fullScreenOrientationCallback);
        }
    }

    private void saveHistory(boolean b)
    {
        // With true, records the current URL and position when the position is positive, otherwise
        // clears the record; with false it only clears. Example: stopping at position 42000 stores
        // that URL with 42000, and the next onPrepared for the same URL seeks there and then
        // clears the record.
        if (b) {
            if (PlayerInfo.isInvalid(videoModel)
                    || TextUtils.isEmpty(videoModel.videoUrl)) {
                return;
            }
            // 保存历史播放记录
            long pos = getCurrentPlayPosition();
            if (pos > 0) {
                if (null == historyRecord) {
                    historyRecord = new Progress();
                }
                historyRecord.tag = videoModel.videoUrl;
                historyRecord.position = pos;
            } else {
                if (null != historyRecord) {
                    historyRecord.reset();
                }
            }
        } else {
            // 重置历史播放记录
            if (null != historyRecord) {
                historyRecord.reset();
            }
        }
    }

    /**
     * 获取当前播放进度
     */
    public long getCurrentPlayPosition() {
        // Returns 0 when there is no player, which saveHistory treats as nothing worth saving.
        if (null != mediaPlayer) {
            return mediaPlayer.getCurrentPosition();
        }

        return 0;
    }

    /**
     * Reports only for a valid model, a running timer, and more than 500 elapsed. Example: a start
     * at t and a call at t+300 reports nothing and keeps the timer; a call at t+2000 reports 2000
     * and resets the timer to 0, so a second call cannot report the same span again.
     */
    private void reportPlayDuration(boolean withEnd) {
        /*
         * 播放打点计时
         */
        if (!PlayerInfo.isInvalid(videoModel) && playStartTime > 0
                && (playStartTime + 500) < System.currentTimeMillis()) {
            long durationTime = System.currentTimeMillis() - playStartTime;
            PlayerStatistics.reportPlayDuration(videoModel, playCount, playerId, durationTime, withEnd);
            playStartTime = 0;
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        // Duration is reported only when a playing player was actually paused.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            reportPlayDuration(false);
        }
    }

    /**
     * 恢复播放
     */
    @Override
    public void start() {
        // Has no effect before onPrepared, which is why several callers set the controller state
        // even when nothing restarts; restarting the timer here starts a new duration span.
        if (null != mediaPlayer && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            playStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 设置小尺寸状态
     */
    public void setSmallMode(int mode, boolean flag) {
        // Three layouts follow from the params: a valid result raises the small controller, render
        // view and tip view in that order with rotation 1; the special-locked case shows the small
        // controller with rotation 1; anything else raises the full controller, hides the small
        // one and uses rotation 0.
        smallModeParams.state = mode;
        smallModeParams.flag = flag;

        if (ResultCodes.isValidResult(smallModeParams)) {
            smallControllerView.bringToFront();
            if (null != mediaPlayer && null != mediaPlayer.getRenderView()) {
                mediaPlayer.getRenderView().bringToFront();
                mediaPlayer.setRotation(1);
            }
            if (null != smallTipView) {
                smallTipView.bringToFront();
            }
        } else {
            if (ResultCodes.isSpecialLocked(smallModeParams)) {
                smallControllerView.setVisibility(View.VISIBLE);
                if (null != mediaPlayer) {
                    mediaPlayer.setRotation(1);
                }
            } else if (!ResultCodes.isSpecialLocked(smallModeParams)) {
                if (null != controllerView) {
                    controllerView.bringToFront();
                }
                smallControllerView.setVisibility(View.GONE);
                if (null != mediaPlayer) {
                    mediaPlayer.setRotation(0);
                }
            }
        }

        // Both overlays get the new params in every case, after the stacking has been decided.
        if (null != controllerView) {
            controllerView.setScreenState(smallModeParams);
        }

        if (null != smallTipView) {
            smallTipView.setPlayState(smallModeParams);
        }
    }

    /**
     * 调整视频窗口尺寸
     */
    public void setProgress(int index, int size, boolean b) {
        // The arguments are handed unchanged to the factory's resize and to the tip view's layout
        // sizing.
        if (null != mediaPlayer) {
            VideoViewFactory.resizeView(mediaPlayer, index, size, b);
        }

        if (null != smallTipView) {
            smallTipView.setLayoutSize(index, size, b);
        }
    }

    /**
     * 是否可见状态
     */
    public boolean isLocked() {
        return controllerView.isControllerShowing();
    }

    /**
     * 是否全屏
     */
    public boolean isFullScreen() {
        // setOrientationEnabled uses this to keep the orientation callback off while the
        // controller reports full screen.
        return controllerView.isLocked();
    }

    /**
     * 设置是否支持触屏事件
     */
    public void setTouchAllowed(boolean allowed)
    {
        controllerView.setControlsEnabled(allowed);
    }

    /**
     * 判断是否处于播放状态
     */
    public boolean isPlayingState() {
        // Returns true either once prepared or while the controller is in state 2, which playVideo
        // sets when loading begins, or 7, which onCompletion sets when no next item plays.
        return (prepared
                || (controllerView != null && (2 == controllerView.getCurrentPlayingState()
                || 7 == controllerView.getCurrentPlayingState())));
    }

    public boolean isMediaPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 获取用于缩略图的截图
     */
    public Bitmap getShotPic()
    {
        // Returns null when there is no player to capture from.
        return mediaPlayer == null ? null : mediaPlayer.captureFrame();
    }

    /**
     * 获取当前小尺寸模式
     */
    public int getSmallModeState() {
        return smallModeParams.state;
    }

    /**
     * 是否是小尺寸状态
     */
    public boolean isSmallMode() {
        return ResultCodes.isSpecialLocked(smallModeParams);
    }

    public float getDefaultPlayerWidth() {return defaultPlayerWidth;}

    public float getDefaultPlayerHeight() {
        return defaultPlayerHeight;
    }

    /**
     * Receives the flag that the controller reports through onFullScreenChanged, and only while
     * one is set.
     */
    public interface FullScreenBtnListener {
        void onFullScreenChanged(boolean isFullScreen);
    }

    /**
     * Called on every other registered instance when any instance starts an accepted playModel.
     */
    public interface WillStopListener {
        void onWillStop();
    }

    public interface TouchListener
    {
        void onTouchGesture(int direction, float downEventY, float downEventX, float currentEventY);
    }

    public void setTouchUpOrDownListener(TouchListener listener) {
        touchListener = listener;
        // Like the full-screen listener, the controller only calls back into this object while an
        // outer listener is set.
        controllerView.setTouchUpOrDownLisListener(listener == null ? null : this);
    }

    @Override
    public void onTouchGesture(int direction, float downEventY, float downEventX, float currentEventY) {
        // Gestures are forwarded only while the controller's own controls are not showing, so they
        // don't compete with them.
        if (!controllerView.isControllerShowing() && touchListener != null) {
            touchListener.onTouchGesture(
                    direction, downEventY, downEventX, currentEventY);
        }
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
        if (null != fullScreenBtnListener) {
            fullScreenBtnListener.onFullScreenChanged(isFullScreen);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lifecycle observer is attached only for FragmentActivity hosts; elsewhere the
        // lifecycle callbacks never arrive, activityPaused stays false, and destroy must be called
        // by the owner.
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the observer on detach means a view detached before ON_DESTROY is not destroyed
        // by that event.
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void lifecycleDestory() {
        log("OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) ---" + playerId);
        destroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void lifecycleResume() {
        log("OnLifecycleEvent(Lifecycle.Event.ON_RESUME) ---" + playerId);
        // The flag is cleared before onResume so that playModel calls made from now on are
        // accepted.
        activityPaused = false;
        onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void lifecyclePause() {
        log("OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) ---" + playerId);
        activityPaused = true;
        onPause();
    }

    public void onResume() {
        if (getVisibility() == VISIBLE) {
            // Resuming is delayed by 350 and only for a visible view; onPause removes the same
            // task, so a quick pause before the delay ends cancels it.
            postDelayed(resumeTask, 350);
        }
    }

    public void onPause() {
        removeCallbacks(resumeTask);

        // Two cases: a playing player is paused and marked for resume; a player still in
        // controller state 1 or 2 is marked to pause right after preparing. In both cases
        // orientation, progress updates and the network receiver are stopped.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            // 保持需要恢复播放的标志位为真
            needResumeAfterPrepared = true;

            pause();

            controllerView.dismissExtraStartView();

            // 重置
            needPauseAfterPrepared = false;
        } else if (controllerView != null
                && (2 == controllerView.getCurrentPlayingState()
                || 1 == controllerView.getCurrentPlayingState())) {
            log("doOnPause -> mNeedPauseAfterPrepared = true "+controllerView.getCurrentPlayingState());
            needPauseAfterPrepared = true;
        }

        setOrientationEnabled(false);

        if (null != progressReporter) {
            progressReporter.cancelUpdate();
        }

        registerNetworkReceiver(false);
    }

    private void resumePlayback() {
        // A pause request left over from before preparation is dropped once the activity is back,
        // so the coming onPrepared does not pause again.
        if (!prepared && needPauseAfterPrepared) {
            log("doResume -> mNeedPauseAfterPrepared = false");
            needPauseAfterPrepared = false;
        }

        if (null != mediaPlayer && prepared && !mediaPlayer.isPlaying()) {
            // Only playback that onPause actually interrupted is restarted; a player paused by the
            // user stays paused.
            if (needResumeAfterPrepared) {
                needResumeAfterPrepared = false;
                start();

                controllerView.switchToPlaying();

                if (null != progressReporter) {
                    progressReporter.requestUpdate();
                }
            }
        }

        // Orientation handling and the network receiver return only for a prepared player,
        // matching what onPause turned off.
        if (prepared) {
            setOrientationEnabled(true);
            registerNetworkReceiver(true);
        }
    }

    /**
     * Kept as one instance so that onPause can remove exactly the task onResume posted.
     */
    public Runnable resumeTask = new Runnable() {
        @Override
        public void run() {
            resumePlayback();
        }
    };

    @Override
    public void onMobilePlaying() {
        log("onMobilePlaying...");
        handleMobileNetwork();
    }

    @Override
    public void onTimeout() {
        // The scheduler's timeout cancels the pending play timeout and puts the controller in
        // state 9.
        removeCallbacks(timeoutTask);
        controllerView.onPlayerStateChanged(9);
    }

    @Override
    public void onNetworkDisconnected() {
        log("onNetworkDisconnected...");

        if (null != controllerView) {
            // The receiver's report is checked again; the player pauses only if the network is
            // still unavailable, and the tip's action calls prepareToPlay(true).
            if (!NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                pause();
                controllerView.showTip(true, new Runnable() {
                    @Override
                    public void run()
                    {
                        prepareToPlay(true);
                    }
                });
            }
        }
    }

    @Override
    public void onNetworkConnected() {
        log("onNetworkConnected...");

        // Restarts only a player that is not playing, whose controller state counts as restricted,
        // and only while the network is available.
        if (!isMediaPlaying() && null != mediaPlayer && null != controllerView) {
            // 检测网络是否有效
            if (NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                // 检测当前是否需要恢复播放
                if (PlayTypes.isRestricted(controllerView.getCurrentPlayingState())) {
                    // 隐藏提示点击界面
                    controllerView.showTip(false, (Runnable) null);
                    start();
                    controllerView.onPlayerStateChanged(3);
                }
            }
        }
    }

    /**
     * On a non-Wi-Fi network, with permission, a prepared player in a restricted state restarts
     * with a toast; without permission the player pauses and a lock tip offers allowPlayOnMobile.
     */
    private void handleMobileNetwork()
    {
        // 检测网络是否有效
        if (NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
            if (NetworkUtils.isNotWifi(getContext().getApplicationContext())) {
                if (noWifiCanPlay) {
                    // 检测当前播放状态
                    if (null != mediaPlayer && prepared && PlayTypes.isRestricted(controllerView.getCurrentPlayingState())) {
                        start();
                        controllerView.onPlayerStateChanged(3);

                        ToastUtil.showShortRes(getContext().getApplicationContext(), AppResourceIds.StringIds.vv_tip_mobile_playing);
                    }
                } else {
                    // 需要进行用户授权
                    pause();
                    controllerView.showLockTip(true, new Runnable() {
                        @Override
                        public void run()
                        {
                            allowPlayOnMobile();
                        }
                    });
                }
            }
        }
    }

    /**
     * 播放源设置了密码或者需要登陆
     */
    public boolean playWithUid(PlayerInfo data, Runnable callback) {
        log("loginSdk... " + playerId);
        // The VIP title is sent as a command to the player together with the callback; the return
        // value tells whether it was sent, which needs a player and a non-empty title.
        String openUid = VipActions.getVipTitle(data);
        if (null != mediaPlayer && !TextUtils.isEmpty(openUid)) {
            mediaPlayer.postCommand(openUid, callback);
            return true;
        } else {
            log("openUid or mVideoView is NULL...");
            return false;
        }
    }

    /**
     * Returns true when playback must wait. An invalid model or empty URL and no network both show
     * state 8 with a retry tip; a non-Wi-Fi network without permission shows the lock tip; with
     * permission a toast is shown and playing proceeds; Wi-Fi proceeds silently.
     */
    private boolean checkNetworkForPlay(PlayerInfo playerInfo, Runnable callback) {
        if (PlayerInfo.isInvalid(playerInfo)
                || TextUtils.isEmpty(videoModel.videoUrl)) {
            controllerView.onPlayerStateChanged(8);
            controllerView.showTip(true, new Runnable[]{callback});
            return true;
        }

        // 检测网络是否有效
        if (NetworkUtils.isNoNetwork(getContext().getApplicationContext())) {
            controllerView.onPlayerStateChanged(8);
            controllerView.showTip(true, callback);

            return true;
        } else if (NetworkUtils.isNotWifi(getContext().getApplicationContext())) {
            if (noWifiCanPlay) {
                ToastUtil.showShortRes(getContext().getApplicationContext(), AppResourceIds.StringIds.vv_tip_mobile_playing);
                return false;
            } else {
                // 需要进行用户授权
                controllerView.onPlayerStateChanged(8);
                controllerView.showLockTip(true, callback);

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 播放器准备完成
     */
    @Override
    public void onPrepared() {
        log("onPrepared ---------- " + playerId);

        // From here start() can work, so everything below may start or seek the player.
        prepared = true;

        long defaultStartTime = 0L;
        // A positive start time in the model wins over history. Otherwise a saved record for the
        // same URL supplies the seek position and is then cleared, so it is used once. Example:
        // startTime 0 and a record of 42000 for this URL seeks to 42000.
        if (!PlayerInfo.isInvalid(videoModel)
                && videoModel.startTime > 0) {
            defaultStartTime = videoModel.startTime;
        } else {
            /*
             * 使用历史播放记录初始化播放进度点
             */
            if (null != mediaPlayer && null != historyRecord && !TextUtils.isEmpty(historyRecord.tag)
                    && historyRecord.position > 0
                    && !PlayerInfo.isInvalid(videoModel)
                    && TextUtils.equals(videoModel.videoUrl, historyRecord.tag)) {
                if (tipBgType) {
                    setBackgroundColor(getResources().getColor(AppResourceIds.Color2.black));
                }
                defaultStartTime = historyRecord.position;
                saveHistory(false);
            }
        }

        if (defaultStartTime > 0 && null != mediaPlayer) {
            mediaPlayer.seekTo((int)defaultStartTime);
        }

        // onPause can mark the flag again while the controller is still in state 1 or 2, so it is
        // cleared after that call; the timeout is also cancelled because a paused load may not
        // reach its first frame.
        if (needPauseAfterPrepared) {
            onPause();
            removeCallbacks(timeoutTask);
            log("onPrepared -> onPause");
        }
        needPauseAfterPrepared = false;

        // 更新码率数据
        updateClarityList();
        // 更新倍速数据
        updateSpeedModes();
        // 设置屏幕方向锁定
        setOrientationEnabled(true);

        reportStatus();

        registerNetworkReceiver(true);

        // Always adds a progress point at 0; a retryCount of at least 1000 also adds a countdown
        // point. Example: retryCount 5000 registers point type 4 with 5000.
        if (null != progressReporter) {
            progressReporter.addTipPoint(0, 0);
            if (!PlayerInfo.isInvalid(videoModel)) {
                int countdownStartDuration = videoModel.retryCount;
                if (countdownStartDuration >= 1000) {
                    progressReporter.addTipPoint(4, countdownStartDuration);
                }
            }
        }

        /*
         * 记录播放打点情况
         */
        PlayerStatistics.reportPlayClick(videoModel, playCount++, playerId, autoPlay);
        playStartTime = System.currentTimeMillis();
    }

    /**
     * When the model's playback state is ready, a type 2 tip point is added using the state's
     * error code as its position.
     */
    private void reportStatus() {
        if (null != mediaPlayer) {
            if (!PlayerInfo.isInvalid(videoModel)) {
                PlayerInfo.PlaybackState state = videoModel.state;
                if (null != state && state.isReady()) {
                    if (null != progressReporter) {
                        progressReporter.addTipPoint(2, videoModel.state.errorCode);
                    }
                }
            }
        }
    }

    private void updateClarityList()
    {
        // Clarity modes are rebuilt from the player's list and stored in the model's settings; the
        // listener passed here only records a statistics click.
        if (null != controllerView && null != mediaPlayer && !PlayerInfo.isInvalid(videoModel)) {
            int currentClarity = mediaPlayer.getClarity();
            videoModel.settings.clarityModes = ClarityHelper.buildClarityModes(
                    getContext(), mediaPlayer.getClarityList(), currentClarity);
            controllerView.setClarityOptions(videoModel.settings.clarityModes, currentClarity,
                    new KsControllerView.ClarityListener() {
                @Override
                public void onClaritySelected(int clarity)
                {
                    // 打点
                    PlayerStatistics.reportClickWithExtras(videoModel, "player_clarity_panel", null);
                }
            });
            controllerView.showBottomTipText(false, mediaPlayer.getClarity());
        }
    }

    private void updateSpeedModes()
    {
        // Builds a fresh speed list and marks 100 as selected, which setPlaybackSpeed maps to a
        // rate of 1.0.
        if (null != mediaPlayer && mediaPlayer.isSpeedSupported()) {
            if (!PlayerInfo.isInvalid(videoModel) && null != videoModel.settings) {
                List<KsPlayerSettingsModel.KsPlayerSpeedMode> dataSet = SpeedModes.getSpeedModes();
                SpeedModes.markSelected(dataSet, 100);
                videoModel.settings.speedModes = dataSet;
            }
        }
    }

    @Override
    public void onBufferStart() {
        // Buffering events are ignored before preparation; while buffering, progress updates stop.
        if (prepared) {
            controllerView.onPlayerStateChanged(4);

            if (null != progressReporter) {
                progressReporter.cancelUpdate();
            }
        }
    }

    @Override
    public void onBufferEnd() {
        if (prepared) {
            controllerView.onPlayerStateChanged(5);

            if (null != progressReporter) {
                progressReporter.requestUpdate();
            }

            // When the activity has paused in the meantime, onPause runs again and pauses the
            // player if it is playing at that point.
            if (activityPaused) {
                onPause();
            }
        }
    }

    @Override
    public void onFirstFrame() {
        log("onFirstFrame ---------- " + playerId);

        // Turns the stored start time into elapsed load time. Example: a load started at 1000 with
        // the first frame at 3500 gives 2500, which is reported because it is under 30000.
        loadStartTime = System.currentTimeMillis() - loadStartTime;
        setBackgroundColor(getResources().getColor(AppResourceIds.Color2.black));
        removeCallbacks(timeoutTask);

        controllerView.dismissExtraStartView();
        controllerView.onPlayerStateChanged(3);

        long loadTime = loadStartTime;
        if (loadTime < PLAY_TIMEOUT_MS) {
            PlayerStatistics.reportStartDuration(videoModel, loadTime);
        }
    }

    @Override
    public void onError(int extra) {
        log("onError ---------- " + extra);

        // History is saved first, while the player still exists, so a later play of the same URL
        // resumes near the failure point even after the tip's prepareToPlay clears the model.
        removeCallbacks(timeoutTask);
        saveHistory(true);

        prepared = false;

        controllerView.onPlayerStateChanged(8);
        setOrientationEnabled(false);

        controllerView.showTip(true, new Runnable[]{new Runnable() {
            @Override
            public void run()
            {
                prepareToPlay(false);
            }
        }});

        if (null != progressReporter) {
            progressReporter.release();
            progressReporter = null;
        }

        registerNetworkReceiver(false);

        // The error code is reported as a string together with the current play count and instance
        // id.
        PlayerStatistics.reportError(videoModel, playCount, playerId, String.valueOf(extra));

        reportPlayDuration(false);
    }

    @Override
    public void onReleased() {
        // Reads the player's current clarity, records it in the model, updates the button and the
        // bottom text, and refreshes the speed list.
        if (null != controllerView && null != mediaPlayer) {
            int currentClarity = mediaPlayer.getClarity();
            ClarityHelper.markSelectedClarity(videoModel, currentClarity);
            controllerView.setClarityBtnText(currentClarity);
            controllerView.showBottomTipText(false, currentClarity);

            updateSpeedModes();
        }
    }

    @Override
    public void onInfo(int extra, int info) {

    }

    @Override
    public void onTipTriggered(int type, long current, long duration) {
        // Type 0 updates both progress views and reports progress; type 2 shows the end tip and
        // chains a type 3 point; type 3 updates the small controller's progress; type 4 runs the
        // end countdown.
        if (type == 0) {
            if (null != controllerView) {
                controllerView.updateProgress(current, duration);
            }
            if (null != smallTipView) {
                smallTipView.updateSeekProgress(current, duration);
            }
            PlayerStatistics.reportProgress(videoModel, playCount, playerId, current, duration);
        } else if (type == 2) {
            if (null != controllerView) {
                controllerView.showEndTip(true, null);
            }
            if (null != smallControllerView && null != mediaPlayer && !PlayerInfo.isInvalid(videoModel)) {
                PlayerInfo.PlaybackState state = videoModel.state;
                if (null != state && state.isReady()) {
                    if (null != progressReporter) {
                        progressReporter.addTipPoint(3, videoModel.state.errorCode);
                    }
                }
            }
        } else if (type == 3) {
            if (null != smallControllerView && null != mediaPlayer && !PlayerInfo.isInvalid(videoModel)) {
                PlayerInfo.PlaybackState state = videoModel.state;
                if (null != state && state.isReady() && null != progressReporter) {
                    smallControllerView.updateProgressState(true, current, duration);
                }
            }
        } else if (type == 4 && null != controllerView && !PlayerInfo.isInvalid(videoModel)) {
            int countdownStartDuration = videoModel.retryCount;
            if (countdownStartDuration >= 1000) {
                // Example: duration 120000, current 116500 and retryCount 5000 give remaining
                // 3500, which is within 5000, so the countdown shows 3500 / 1000 = 3 seconds
                // through integer division.
                int remaining = (int) (duration - current);
                controllerView.onCountdown2PlayEndNotify(remaining <= countdownStartDuration, remaining / 1000);
            }
        }
    }

    @Override
    public void onCompletion() {
        log("onCompletion ----------");

        // The record is cleared so the next play of the same URL starts from the beginning instead
        // of the end.
        saveHistory(false);

        prepared = false;

        setOrientationEnabled(false);

        if (null!= controllerView) {
            // The controller's auto-play attempt decides the final state: 1 when it takes the next
            // item, 7 otherwise.
            if (controllerView.tryAutoPlay(false, false)) {
                controllerView.onPlayerStateChanged(1);
            } else {
                controllerView.onPlayerStateChanged(7);
            }
        }

        if (null != progressReporter) {
            progressReporter.release();
            progressReporter = null;
        }

        registerNetworkReceiver(false);

        // Passing true marks this duration report as the end of the video.
        reportPlayDuration(true);
    }

    @Override
    public void onSeekComplete() {
        controllerView.onHideControls();
    }

    @Override
    public void onBufferingUpdate(int percent)
    {
        controllerView.onSeekState(percent);
    }

    /**
     * 切换清晰度并打点
     */
    public void setClarity(int clarity) {
        // Closes the clarity panel before switching, then reports the label of the chosen clarity.
        controllerView.toggleClarityPanel();
        setCurrentClarity(clarity);

        PlayerStatistics.reportClick(videoModel,
                "player_clarity", "clarity_label",
                String.valueOf(ClarityHelper.getClarityLabel(getContext(),clarity)));
    }

    /**
     * 调用此方法可设置当前播放的清晰度
     *
     * @param index
     */
    public void setCurrentClarity(int index) {
        // Before the first switch the current value is read from the player. Example: the player
        // reports 3, so a request for 3 returns at once, while a request for 1 restarts a
        // restricted paused player, drops the history record, switches, and remembers 1 globally
        // for later loads.
        if (currentClarity == -1) {
            if (null != mediaPlayer) {
                currentClarity = mediaPlayer.getClarity();
            }
        }

        if (index == this.currentClarity) {
            return;
        }

        // Negative indexes are ignored, as are calls made without a player.
        if (null != mediaPlayer && index > -1) {
            if (null != controllerView) {
                // 首先检测播放器是否是暂停状态
                if (!mediaPlayer.isPlaying()) {
                    if (PlayTypes.isRestricted(controllerView.getCurrentPlayingState())) {
                        start();
                        controllerView.onPlayerStateChanged(3);
                    }
                }
            }

            // 切换清晰度时不再使用原有的历史播放记录
            if (null != historyRecord) {
                historyRecord.reset();
            }

            mediaPlayer.setClarity(index);
            this.currentClarity = index;

            if (null != controllerView) {
                controllerView.showBottomTipText(true, index);
            }

            ClarityHelper.setCurrentClarity(index);
            reportPlayDuration(false);
        }
    }

    /**
     * 调整播放速度功能
     */
    public void setPlaybackSpeed(int speed) {
        if (null != mediaPlayer && mediaPlayer.isSpeedSupported()) {
            // The speed is given in hundredths: 150 becomes 1.5f, and the float cast keeps the
            // fraction.
            mediaPlayer.setSpeed((float)speed / 100);

            if (!PlayerInfo.isInvalid(videoModel) && null != videoModel.settings) {
                videoModel.settings.speedModes = SpeedModes.markSelected(videoModel.settings.speedModes, speed);
            }
        }
    }

    /**
     * 设置是否显示底层控制条
     */
    public void setBottomBarVisible(boolean visible)
    {
        if (null!= controllerView) {
            controllerView.setTopControlsEnabled(visible);
        }
    }

    public void playWithCallback(Runnable callback)
    {
        // Same as playWithTipCallback with no text, which makes showPlayTip use the plain tip.
        playWithTipCallback(null, callback);
    }

    public void playWithTipCallback(String text, Runnable callback)
    {
        showPlayTip(text, callback, false);
    }

    /**
     * Tears the player down like prepareToPlay but ends in state 8 with a tip, plain when the text
     * is empty and textual otherwise, whose tap runs the callback.
     */
    public void showPlayTip(String text, Runnable callback, boolean showBg)
    {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer.reset();
            mediaPlayer.detachContext(getContext().getApplicationContext());
            removeMediaPlayerView();
        }

        // 清空过往播放配置
        videoModel = null;
        lastVideoModel = null;
        prepared = false;
        this.tipBgType = showBg;
        if (null != controllerView) {
            controllerView.setTipBgType(showBg);
        }

        if (!isShown()) {
            setVisibility(VISIBLE);
        }

        if (null != controllerView) {
            controllerView.setSmallControllerTipView(smallTipView);
            controllerView.onPlayerStateChanged(8);
            controllerView.isTouchAllowed();

            if (TextUtils.isEmpty(text)) {
                controllerView.showTip(true, callback);
            } else {
                controllerView.showTextTip(true, text, callback);
            }
        }
    }

}
