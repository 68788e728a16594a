/*
 * A FrameLayout that hosts one video player's render view, plus play, replay and loading overlays
 * that are created on first use, and drives playback of a PlayerInfo source. play() checks the
 * source and the network, which may raise the mobile-data dialog, creates the player on first use,
 * sets header options, arms a timeout and schedules loading. Player callbacks (onPrepared,
 * onFirstFrame, onBufferStart/End, onCompletion, onError) then update the prepared flag, the
 * overlays and the progress reporter. Host lifecycle events reach the view through the activity's
 * Lifecycle, observed only while attached, and go to onPause/onResume. Those two use
 * pauseAfterPrepared and resumeAfterPause to carry a pause or a resume across preparation. A
 * static registry of (id, listener) pairs lets a player that starts notify players with other ids,
 * and a static flag shares mobile-data consent across all instances.
 */
package com.baidu.kc.library.bellenex;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.library.bellenex.controller.KsControllerView;
import com.baidu.kc.library.bellenex.utils.NetWorkStateReceiver;
import com.baidu.kc.library.bellenex.widget.LoadingProgressBar;
import com.baidu.kc.library.videoview.KsVideoView;
import com.baidu.kc.tools.utils.NetworkUtils;

import player.core.KsVideoPlayer;
import player.core.PlayerListener;
import player.core.PlayerLog;
import player.core.VideoPlayer;
import app.player.AppResourceIds;
import app.player.PagerPlayerNextTask;
import app.player.PagerPlayerPrevTask;
import app.player.PagerPlayerReleaseTask;
import app.player.PagerPlayerSwipeTask;
import app.player.PlayerTask;
import app.player.clarity.DensityUtil;
import app.player.model.PlayerInfo;
import player.overlay.tips.TipScheduler;
import app.sp.SpHelper;
import app.toast2.ToastUtil;
import app.tools.dialog.CommonDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pager player with auto play, pause and replay handling.
 */
public class PagerPlayer extends FrameLayout
        implements PlayerListener, NetWorkStateReceiver.NetworkListener,
        KsControllerView.PlayerControlListener, LifecycleObserver,
        TipScheduler.TipListener {
    /**
     * Fed from onTipTriggered with position and duration, only when the duration is positive.
     */
    public interface PlayingTimeListener {
        void onProgress(long progress, long duration);
    }

    /**
     * Invoked by pauseOtherPlayers on each registered entry whose id differs from the starting
     * player's id.
     */
    public interface PlaybackSuspendListener {
        void onOtherPlaying();
    }

    /**
     * 30,000 ms; playTimeoutTask fires after this unless onFirstFrame, onError, release or a pause
     * in onPrepared removes it first.
     */
    public static final int playTimeoutMs = 30 * 1000;
    /**
     * Shared by every instance; the copy-on-write list lets pauseOtherPlayers iterate while
     * registerPlayer, unregisterPlayer or clearRegistry change it.
     */
    public static List<Pair<Integer, PlaybackSuspendListener>> playerRegistry;
    public NetWorkStateReceiver networkReceiver;
    public LoadingProgressBar loadingBar;

    public ImageView replayIcon;
    public ImageView playIcon;
    public String userAgent;

    public VideoPlayer mediaPlayer;
    public PlayerInfo source;

    /**
     * prepared is set by onPrepared and cleared by play, onError, onCompletion and release;
     * pauseAfterPrepared means a pause came before preparation finished; resumeAfterPause means
     * onPause interrupted real playback.
     */
    public boolean prepared, activityPaused, pauseAfterPrepared, resumeAfterPause;
    /**
     * Between play and onFirstFrame this holds an epoch timestamp, afterwards an elapsed count,
     * e.g. play at 1,000 and first frame at 1,750 leave 750 ms.
     */
    public long startTime;
    /**
     * Appears only in log messages.
     */
    public int instanceId;

    /**
     * The pair added by the latest registerPlayer call; its id is compared in pauseOtherPlayers
     * and the same object is removed by unregisterPlayer.
     */
    public Pair<Integer, PlaybackSuspendListener> registration;
    public PlayingTimeListener playingTimeListener;
    public Runnable playTimeoutTask, hideLoadingTask;
    /**
     * Posted 350 ms after onResume and removed by onPause.
     */
    public Runnable resumeTask = new PagerPlayerReleaseTask(this);

    public TipScheduler playbackReporter;
    /**
     * Static, so one confirmation covers every PagerPlayer in the process until setMobileAllowed
     * changes it.
     */
    public static boolean mobileAllowed;
    public CommonDialog mobileDialog;

    static {
        playerRegistry = new CopyOnWriteArrayList<>();
    }

    public PagerPlayer(@NonNull Context context) {
        this(context, null);
    }

    public PagerPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        instanceId = hashCode();
        initView(context);
    }

    private void initView(Context ctx) {
        // The view stays invisible until play receives a valid source; release makes it invisible
        // again.
        setVisibility(View.INVISIBLE);
    }
//==========================help method
    private void pauseOtherPlayers() {
        // Only a registration with a positive id pauses others; entries with an equal id,
        // including this player's own pair, are skipped.
        if (registration != null && registration.first > 0 && playerRegistry != null) {
            for (Pair<Integer, PlaybackSuspendListener> pair : playerRegistry) {
                if (pair == null || pair.second == null) continue;
                if (!pair.first.equals(registration.first))
                    pair.second.onOtherPlaying();
            }
        }
    }

    /**
     * No-op while no reporter exists, which is the case before play and after onError,
     * onCompletion or release.
     */
    public void pauseProgressUpdates(boolean pause) {
        if (playbackReporter != null) {
            if (pause) {
                playbackReporter.cancelUpdate();
            } else {
                playbackReporter.requestUpdate();
            }
        }
    }



    private VideoPlayer createMediaPlayer() {
        KsVideoView videoView = new KsVideoView(getContext());
        // Each new player gets a fresh KsVideoView, added full size and centred so the video fills
        // the layout.
        this.mediaPlayer = new KsVideoPlayer(videoView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(videoView, params);
        // This view becomes the receiver of the player's callbacks such as onPrepared and onError.
        if (mediaPlayer != null) {
            mediaPlayer.setListener(this);
        }
        return mediaPlayer;
    }

    private boolean allowPlayWithoutWifi(Context ctx) {
        // True when the preference value is 0 and NetworkUtils.isNotWifi holds. Callers then require the
        // mobile-data confirmation before playing.
        return SpHelper.getInstance().getIntForKey(AppPreference.PLAY_WHEN_NO_WIFI) == 0 && NetworkUtils.isNotWifi(ctx.getApplicationContext());
    }

    /**
     * At most one receiver exists: true is ignored while one is listening, and false unregisters
     * it and drops the reference.
     */
    private void setNetworkListening(boolean state) {
        if (state) {
            if (networkReceiver == null) {
                networkReceiver = new NetWorkStateReceiver();
                networkReceiver.setListening(getContext(), true, this);
            }
        } else if (networkReceiver != null) {
            networkReceiver.setListening(getContext(), false, null);
            networkReceiver = null;
        }
    }

    /**
     * Returns true when playback must NOT proceed: an invalid source, the no-network case, or
     * an unconfirmed mobile-data prompt. The caller then stops the player.
     */
    private boolean checkPlayAllowed(PlayerInfo playerInfo, Runnable r) {
        // play assigns source to playerInfo just before calling, so both checks test the same
        // object.
        if ((PlayerInfo.isInvalid(playerInfo) || TextUtils.isEmpty(this.source.videoUrl))) {
            showReplayIcon();
            ToastUtil.showShortRes(getContext().getApplicationContext(), AppResourceIds.StringIds.vv_tip_error);
            return true;
        }

        // Outcomes: no network shows replay and a toast and blocks; non-wifi with the preference
        // at 0 and no consent shows the dialog whose Continue runs r and blocks; non-wifi with
        // consent shows a toast and allows; any other case allows.
        if (NetworkUtils.isNoNetwork(getContext().getApplicationContext())) {
            showReplayIcon();
            ToastUtil.showShortRes(getContext().getApplicationContext(), AppResourceIds.StringIds.vv_tip_no_network);
            return true;
        } else {
            if (allowPlayWithoutWifi(getContext())) {
                if (mobileAllowed) {
                    ToastUtil.showShortRes(getContext().getApplicationContext(), AppResourceIds.StringIds.vv_tip_mobile_playing);
                    return false;
                } else {
                    showMobileDataDialog(true, r);
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Reacts to the receiver's mobile callback: starts if consent exists or the wifi check passes,
     * otherwise pauses and asks, with a PagerPlayerPrevTask for Continue. Nothing happens when
     * isNetworkAvailable is false.
     */
    private void checkNetworkAndPlay() {
        if (NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
            if (allowPlayWithoutWifi(getContext())) {
                if (mobileAllowed) {
                    if (mediaPlayer != null) {
                        this.start();
                        ToastUtil.showShortRes(getContext().getApplicationContext(), AppResourceIds.StringIds.vv_tip_mobile_playing);
                    }
                } else {
                    this.pause();
                    showMobileDataDialog(true, new PagerPlayerPrevTask(this));
                }
            } else {
                this.start();
            }
        }
    }

    /**
     * After this no reporter, network receiver, loading bar, replay icon or dialog remains;
     * release calls it as its last step.
     */
    private void resetState() {
        if (playbackReporter != null) {
            playbackReporter.release();
            playbackReporter = null;
        }
        setNetworkListening(false);
        setBufferingVisible(false);
        setReplayIconVisible(false);
        if (mobileDialog != null) {
            mobileDialog.dismiss();
            mobileDialog = null;
        }
    }

    /**
     * Showing does not display anything directly: it hides the play icon and posts hideLoadingTask
     * after delay; hiding cancels that post and hides the bar. With play's 600 ms, a hide within
     * 600 ms cancels the post before it runs.
     */
    private void scheduleLoading(boolean shown, long delay) {
        if (shown) {
            setPlayIconVisible(false);
            // Created once and reused; removing it before reposting keeps a single pending post.
            if (hideLoadingTask == null)
                hideLoadingTask = new PlayerTask(this);
            else
                removeCallbacks(hideLoadingTask);
            postDelayed(hideLoadingTask, delay);
        } else {
            removeCallbacks(hideLoadingTask);

            if (loadingBar != null && loadingBar.isShown())
                loadingBar.setVisibility(GONE);
        }
    }

    private void resumePlayback() {
        // The host resumed before preparation finished, so the deferred pause is no longer wanted.
        if (!prepared && pauseAfterPrepared) {
            log("doResume -> mNeedPauseAfterPrepared = false");
            pauseAfterPrepared = false;
        }

        // Restarts only when onPause had interrupted real playback; the flag is cleared first so
        // the restart happens once.
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying() && resumeAfterPause) {
            resumeAfterPause = false;
            this.start();
            pauseProgressUpdates(false);
        }

        // Network callbacks are wanted only for a prepared player, matching onPrepared.
        if (prepared) {
            setNetworkListening(true);
        }
    }

    private void releaseMediaPlayerView() {
        if (mediaPlayer != null) {
            for (int i = 0; i < this.getChildCount(); i++) {
                // Only the player's own render view is removed; the overlay icons and loading bar
                // stay as children.
                if (getChildAt(i) == mediaPlayer.getRenderView()) {
                    removeViewAt(i);
                }
            }
            // Dropping the reference makes the next play create a new player and view.
            mediaPlayer = null;
        }
    }

    private void unregisterPlayer() {
        if (playerRegistry != null) {
            playerRegistry.remove(registration);
            registration = null;
        }
    }
    //=================================player control
    public void onResume() {
        // The 350 ms delay is cancelled by onPause, so a quick pause/resume pair does not restart
        // playback.
        if (getVisibility() == VISIBLE) {
            postDelayed(resumeTask, 350);
        }
    }

    public void onPause() {
        removeCallbacks(resumeTask);
        // Playing: remember to resume and pause now. Not prepared: ask onPrepared to pause. A
        // prepared player that is already paused sets neither flag, so resumePlayback won't
        // restart it.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            resumeAfterPause = true;
            this.pause();
            pauseAfterPrepared = false;
        } else if (!prepared) {
            pauseAfterPrepared = true;
        }
        // Progress ticks and network callbacks stop while paused; resumePlayback and onPrepared
        // turn network listening back on.
        pauseProgressUpdates(true);
        setNetworkListening(false);
    } // end onPause
// =======================UI
    private void setBufferingVisible(boolean state) {
        // Delay 0 means that showing posts hideLoadingTask for the next loop pass rather than
        // running it inline.
        scheduleLoading(state, 0);
    }

    private void setPlayIconVisible(boolean state) {
        if (state) {
            // Created on first show and kept as a child afterwards; later calls only toggle
            // visibility.
            if (playIcon == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                playIcon = new ImageView(getContext());
                playIcon.setImageResource(AppResourceIds.DrawableIds.video_icon_play);
                addView(playIcon, params);
            }
            // don't show the loading bar or the replay icon while paused
            setBufferingVisible(false);
            setReplayIconVisible(false);
            playIcon.setVisibility(VISIBLE);
            // Raised above the render view, which createMediaPlayer may have added after the icon.
            playIcon.bringToFront();
        } else if (playIcon != null && playIcon.isShown()) {
            playIcon.setVisibility(GONE);
        }
    }

    private void setReplayIconVisible(boolean state) {
        if (state) {
            setBufferingVisible(false);
            if (replayIcon == null) {
                // Built like the play icon: wrap-content and centred, created once.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                replayIcon = new ImageView(getContext());
                replayIcon.setImageResource(AppResourceIds.DrawableIds.video_icon_replay);
                addView(replayIcon, params);
            }

            // don't show the loading bar or the play icon together with the replay icon
            setBufferingVisible(false);
            setPlayIconVisible(false);
            replayIcon.setVisibility(View.VISIBLE);
            replayIcon.bringToFront();
        } else if (replayIcon != null && replayIcon.isShown()) {
            replayIcon.setVisibility(GONE);
        }
    }

    private void showReplayIcon() {
        setReplayIconVisible(true);
    }

    public void setMuted(boolean muted) {
        if (mediaPlayer != null) mediaPlayer.muteOrUnmuteAudio(muted);
    }

    /**
     * A 30 dp square converted to pixels, created on first call and reused.
     */
    private void showLoadingBar() {
        if (loadingBar == null) {
            Context ctx = getContext().getApplicationContext();
            FrameLayout.LayoutParams params = new LayoutParams(DensityUtil.dp2px(ctx, 30.0F), DensityUtil.dp2px(ctx, 30.0F), Gravity.CENTER);
            loadingBar = new LoadingProgressBar(getContext());
            addView(loadingBar, params);
        }
        // hide the replay and play icons while loading
        setReplayIconVisible(false);
        setPlayIconVisible(false);
        loadingBar.setVisibility(VISIBLE);
    }

    /**
     * Created once and not dismissible; each show installs a new listener so Continue runs the
     * latest r. Hiding keeps the instance for reuse; resetState and lifecycleDestory dismiss and
     * drop it.
     */
    private void showMobileDataDialog(boolean state, Runnable r) {
        if (state) {
            if (mobileDialog == null) {
                mobileDialog = new CommonDialog.Builder().create(getContext());
                mobileDialog.setDismissible(false);
            }
            mobileDialog.setTitleText("当前正在使用流量\n要继续播放吗？");
            mobileDialog.setButtons("取消", "继续播放");
            mobileDialog.setListener(new MobileDataDialogListener(this, r));
            mobileDialog.show();
        } else {
            if (mobileDialog != null && mobileDialog.isShowing()) {
                mobileDialog.hide();
            }
        }
    }

    //===================public method===========
    public void setDefaultUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Each call appends a new pair and overwrites registration, which is the pair unregisterPlayer
     * later removes.
     */
    public void registerPlayer(int playlistId, PlaybackSuspendListener jlistener) {
        if (playerRegistry != null) {
            registration = new Pair<>(playlistId, jlistener);
            playerRegistry.add(registration);
        }
    }

    public void setPlayingTimeListener(PlayingTimeListener playingTimeListener) {
        this.playingTimeListener = playingTimeListener;
    }

    /**
     * Overlays and the pending loading post are cleared first, so even an early return leaves no
     * stale icon.
     */
    public void play(PlayerInfo t) {
        log("play--- " + instanceId);
        removeCallbacks(hideLoadingTask);
        setBufferingVisible(false);
        setReplayIconVisible(false);
        setPlayIconVisible(false);

        // Playback is refused while detached or while the host activity is paused; source stays
        // unchanged in both cases.
        if (!isAttachedToWindow()) {
            log("not attached 2 window, return...");
            return;
        }

        if (this.activityPaused) {
            log("activityPaused, return...");
            return;
        }

        // Other players are notified before validation, so they are paused even when this source
        // turns out invalid.
        pauseOtherPlayers();
        setNetworkListening(false);

        // An invalid source releases the player and removes its view, so the next valid call
        // builds a new one.
        if (PlayerInfo.isInvalid(t)) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                releaseMediaPlayerView();
            }
            this.source = null;
            return;
        }

        PlayerInfo old = this.source;
        this.source = t;
        if (!isShown()) setVisibility(VISIBLE);

        // When blocked, a running player is stopped; the dialog's Continue then runs a
        // PagerPlayerSwipeTask.
        if (checkPlayAllowed(source, new PagerPlayerSwipeTask(this))) {
            if (mediaPlayer != null)
                mediaPlayer.stop();
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer();
            if (mediaPlayer == null) {
                this.onError(-20002);
                return;
            }
        } else if (prepared && !PlayerInfo.isInvalid(old)) {
            if (TextUtils.equals(this.source.videoUrl, old.videoUrl))
                return; // same video, continue play
        }

        // A new preparation starts here; onPrepared sets prepared again.
        prepared = false;
        resumeAfterPause = false;

        // Headers from the previous source are cleared before the optional User-Agent is set.
        mediaPlayer.setOption("clearOption", "headers");
        // custom User-Agent header
        if (!TextUtils.isEmpty(userAgent)) {
            mediaPlayer.setOption("User-Agent", userAgent);
        }
        // Start timestamp; onFirstFrame turns it into an elapsed duration.
        startTime = System.currentTimeMillis();

        // A false result from checkFlagOption ends this attempt through onError(-20000), which
        // shows the replay icon.
        if (!mediaPlayer.checkFlagOption(source.videoUrl, true, true)) {
            this.onError(-20000);
            return;
        }

        // Each play binds a new reporter to the current player, releasing the previous one first.
        if (playbackReporter != null) playbackReporter.release();
        playbackReporter = new TipScheduler(mediaPlayer, this);
        // The timeout task is created once; removing it before reposting keeps a single pending
        // timeout.
        if (playTimeoutTask == null) playTimeoutTask = new PagerPlayerNextTask(this);
        removeCallbacks(playTimeoutTask);
        postDelayed(playTimeoutTask, playTimeoutMs); // start play timeout watcher task

        // Posts hideLoadingTask after 600 ms; onFirstFrame or onBufferEnd cancel it if they come
        // first.
        scheduleLoading(true, 600);
    }

    @Override
    public void start() {
        // Ignored while the host activity is paused.
        if (activityPaused) return;
        log("start ---------- " + instanceId);

        // A prepared, paused player resumes directly; in every other case the call falls back to
        // play(source).
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            setPlayIconVisible(false);
            setReplayIconVisible(false);
        } else {
            if (!PlayerInfo.isInvalid(this.source))
                play(this.source);
        }
    }

    @Override
    public void pause() {
        // Only a playing player is paused and gets the play icon; otherwise nothing changes.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            log("pause ---------- " + instanceId);
            this.mediaPlayer.pause();
            setPlayIconVisible(true);
        }
    }

    public void seekTo(int i) {
        if (this.mediaPlayer != null) this.mediaPlayer.seekTo(i);
    }

    /**
     * onError is reused for cleanup and the replay icon; -20001 appears only in its log.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) mediaPlayer.stop();
        onError(-20001);
    }

    public void replay() {
        if (!PlayerInfo.isInvalid(source)) play(source);
    }


    public long getDuration() {
        return this.mediaPlayer != null ? this.mediaPlayer.getDuration() : 0;
    }

    public boolean isPlaying2() {
        return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
    }

    /**
     * destroy also leaves the shared registry, while release alone keeps the registration.
     */
    public void destroy() {
        release();
        unregisterPlayer();
    }

    /**
     * Cancels the timeout, hides the view and resets the background that onFirstFrame turned black
     * before tearing down the player.
     */
    public void release() {
        log("release ----------");
        removeCallbacks(playTimeoutTask);
        playTimeoutTask = null;
        setVisibility(INVISIBLE);
        setBackgroundColor(getResources().getColor(AppResourceIds.Color2.transparent));
        resumeAfterPause = prepared = false;
        if (mediaPlayer != null) {
            // release, reset and detachContext run on the player before its view is removed.
            mediaPlayer.release();
            mediaPlayer.reset();
            mediaPlayer.detachContext(getContext().getApplicationContext());
            releaseMediaPlayerView();
        }
        resetState();
    }

    /**
     * Sets consent for every instance; the dialog is hidden and playback started only when a
     * player exists.
     */
    public void allowMobileAndStart() {
        mobileAllowed = true;
        if (mediaPlayer != null) {
            // user allow mobile data is ok to continuing start play videos
            showMobileDataDialog(false, null);
            this.start();
        }
    }

//=================overlay=========iplayerlistener=======
    @Override
    public void onError(int err) {
        log("onError ---------- " + err);
        // Cancels the timeout and the reporter and stops network listening; source is kept, so
        // replay() can retry it.
        removeCallbacks(playTimeoutTask);
        prepared = false;
        if (playbackReporter != null) {
            playbackReporter.release();
            playbackReporter = null;
        }
        setNetworkListening(false);
        showReplayIcon();
    }

    @Override
    public void onBufferEnd() {
        log("onBufferEnd ---------- ");
        setBufferingVisible(false);
        if (prepared) {
            pauseProgressUpdates(false);
            // A host pause that arrived during buffering is applied again through onPause.
            if (activityPaused) {
                onPause();
            }
        }
    }

    @Override
    public void onTipTriggered(int what, long pos, long dur) {
        // onPrepared registers addTipPoint(0, 0); only what == 0 is forwarded, and zero or
        // negative durations are dropped.
        if (what == 0) {
            if (playingTimeListener != null && dur > 0) {
                playingTimeListener.onProgress(pos, dur);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void lifecycleResume() {
        // activityPaused is cleared before onResume so the delayed resume is not blocked by
        // start's guard.
        log("OnLifecycleEvent(Lifecycle.Event.ON_RESUME) ---" + instanceId);
        this.activityPaused = false;
        onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void lifecyclePause() {
        log("OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) ---" + instanceId);
        // Set before onPause so start and play stay blocked until the next resume.
        this.activityPaused = true;
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void lifecycleDestory() {
        log("OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) ---" + instanceId);
        // destroy releases the player and removes this instance from the registry.
        destroy();
        if (mobileDialog != null) {
            mobileDialog.dismiss();
            mobileDialog = null;
        }
    }

    @Override
    public void onPrepared() {
        log("onPrepared ---------- " + instanceId);
        this.prepared = true;
        // The pause requested during preparation is applied now, and the timeout is cancelled so
        // it can't fire while paused.
        if (pauseAfterPrepared) {
            this.onPause();
            removeCallbacks(playTimeoutTask); // do not timeout-next when pause
            log("onPrepared -> onPause");
        }

        // Cleared after use so a later preparation starts normally.
        pauseAfterPrepared = false;

        setNetworkListening(true);
        setReplayIconVisible(false);

        // Registers tip point 0, which is what onTipTriggered forwards as progress.
        if (playbackReporter != null)
            playbackReporter.addTipPoint(0, 0);
    }

    @Override
    public void onSeekComplete() {
        pauseProgressUpdates(false);
    }

    @Override
    public void onBufferStart() {
        log("onBufferStart ---------- ");
        // Buffering before preparation is ignored because play has already scheduled loading;
        // afterwards loading is posted after 300 ms and progress pauses until onBufferEnd.
        if (prepared) {
            scheduleLoading(true, 300);
            pauseProgressUpdates(true);
        }
    }

    @Override
    public void onInfo(int err, int x) {
    }

    @Override
    public void onFirstFrame() {
        log("onFirstFrame ---------- " + instanceId);
        // Turns the stored start timestamp into elapsed milliseconds.
        startTime = System.currentTimeMillis() - startTime;
        setBufferingVisible(false);
        // The background turns black once a frame shows; release sets it back to transparent.
        setBackgroundColor(getResources().getColor(AppResourceIds.Color2.black));
        removeCallbacks(playTimeoutTask);
    }

    @Override
    public void onCompletion() {
        log("onCompletion ----------");
        // With prepared false, a later start() goes through play(source), which prepares the video
        // again.
        prepared = false;
        setNetworkListening(false);
        setBufferingVisible(false);
        setReplayIconVisible(true);
        if (playbackReporter != null) {
            playbackReporter.release();
            playbackReporter = null;
        }
    }

    @Override
    public void onNetworkDisconnected() {
        log("onNetworkDisconnected...");
        // Pauses and offers replay only when NetworkUtils.isNetworkAvailable does not hold.
        if (!NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
            this.pause();
            showReplayIcon();
        }
    }

    @Override
    public void onNetworkConnected() {
        log("onNetworkConnected...");
        // Restarts only a prepared player that is not playing; unprepared players are left for
        // play().
        if (!isPlaying2() && mediaPlayer != null && prepared) {
            if (NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                showMobileDataDialog(false, null);
                this.start();
            }
        }
    }

    @Override
    public void onMobilePlaying() {
        log("onMobilePlaying...");
        // Mobile-network events go through the same consent logic that play uses.
        checkNetworkAndPlay();
    }

    @Override
    public void onReleased() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lifecycle callbacks reach this view only while it is attached, and only when its context
        // is a FragmentActivity.
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(this);
        }
    }

    private void log(String msg) {
        PlayerLog.logTagged("PagerPlayer", msg);
    }

    /**
     * These static bridges expose private members to MobileDataDialogListener and other callers.
     */
    public static void updatePlayIcon(PagerPlayer player, boolean visible) {
        player.setPlayIconVisible(visible);
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setMobileAllowed(boolean allowed) {
        return mobileAllowed = allowed;
    }

    public static void resumePlayer(PagerPlayer player) {
        player.resumePlayback();
    }

    public static void showLoadingFor(PagerPlayer player) {
        player.showLoadingBar();
    }

    public static void showMobileDataDialogFor(PagerPlayer player, boolean state, Runnable r) {
        player.showMobileDataDialog(state, r);
    }

    /**
     * Removes the pairs of all instances, while each player's registration field still refers to
     * its removed pair.
     */
    public static void clearRegistry() {
        if (playerRegistry != null) playerRegistry.clear();
    }
}//end PagerPlayer
