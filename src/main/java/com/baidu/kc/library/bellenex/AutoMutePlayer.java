/*
 * A FrameLayout that hosts a muted, looping video player, which is created on first play and torn
 * down on reset. play checks the video and the network, builds a KsVideoPlayer around a
 * KsVideoView child, mutes it and arms a 30 s prepare timeout. The player's callbacks then drive
 * the prepared flag and report progress through PlayingStateListener, and on completion they post
 * play again. A static list shared by all instances lets one player stop others registered under a
 * different group id. Under a FragmentActivity, ON_PAUSE and ON_DESTROY reset the player, and play
 * is blocked until ON_RESUME.
 */
package com.baidu.kc.library.bellenex;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.kc.library.bellenex.controller.KsControllerView;
import com.baidu.kc.library.videoview.KsVideoView;
import com.baidu.kc.tools.utils.NetworkUtils;

import app.player.R;
import app.player.model.PlayerInfo;
import app.toast2.ToastUtil;
import player.core.KsVideoPlayer;
import player.core.PlayerListener;
import player.core.PlayerLog;
import player.core.VideoPlayer;
import player.overlay.tips.TipScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AutoMutePlayer extends FrameLayout implements PlayerListener, KsControllerView.PlayerControlListener, LifecycleObserver, TipScheduler.TipListener {

    private static final String TAG = "AutoMutePlayer";
    /**
     * This is the delay before timeoutTask stops the player and reports -20001. First frame,
     * error, pause-on-prepare and release cancel it.
     */
    public static final int PREPARE_TIMEOUT_MS = 30000; // 30s

    /**
     * Shared by every instance. Entries are (group id, Stoppable) pairs that addStoppable adds and
     * removeCurrentEntry removes. Copy-on-write iteration walks a snapshot, so entries changed
     * during stopOtherPlayers do not disturb the loop.
     */
    public static List<Pair<Integer, Stoppable>> sStoppables = new CopyOnWriteArrayList<>();

    public static boolean sMuted;

    public final int instanceId;

    public VideoPlayer player;

    /**
     * True from onPrepared until completion, error, release or a new play. It gates buffering
     * reports, resuming and the same-URL shortcut in play.
     */
    public boolean prepared;
    /**
     * Set when onPause arrives before preparation, so that onPrepared pauses at once.
     */
    public boolean needPauseAfterPrepared;

    public PlayerInfo video;
    /**
     * Set only when onPause paused a playing player, and resumeIfNeeded restarts only in that
     * case.
     */
    public boolean wasPlayingBeforePause;

    public PlayingStateListener stateListener;

    /**
     * This instance's own entry in sStoppables. It is used to skip its group in stopOtherPlayers
     * and to remove the entry on reset.
     */
    public Pair<Integer, Stoppable> currentEntry;
    public TipScheduler progressTimer;

    /**
     * Built lazily in play and reused across plays. release nulls it, so the next play builds a
     * new one.
     */
    public Runnable timeoutTask;

    public String userAgent;

    public boolean activityPaused;

    /**
     * Kept as a single instance so that onPause can cancel the delayed post made by onResume.
     */
    public Runnable resumeTask = this::resumeIfNeeded;

    public AutoMutePlayer(@NonNull Context context) {
        this(context, null);
    }

    public AutoMutePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        instanceId = hashCode();
        hide(context);
    }

    private void hide(Context context) {
        setVisibility(View.INVISIBLE);
    }

    public static void clearStoppables() {
        if (sStoppables != null) {
            sStoppables.clear();
        }
    }

    private void resumeIfNeeded() {
        // A pause queued before preparation is dropped when a resume comes first, so onPrepared
        // will not pause.
        if (!prepared && needPauseAfterPrepared) {
            log( "doResume -> mNeedPauseAfterPrepared = false");
            needPauseAfterPrepared = false;
        }
        // Restarts only a prepared player that onPause itself paused, and clears the flag so this
        // happens once.
        if (player != null && prepared && !player.isPlaying() && wasPlayingBeforePause) {
            wasPlayingBeforePause = false;
            start();
        }
    }

    private void log( String message) {
        PlayerLog.logTagged(TAG, message);
    }

    private VideoPlayer createPlayer() {
        KsVideoView videoView = new KsVideoView(getContext());
        player = new KsVideoPlayer(videoView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(videoView, params);

        if (player != null) {
            player.setListener(this);
        }
        return player;
    }

    private void stopOtherPlayers() {
        // Does nothing until addStoppable has registered a positive group id. Entries sharing this
        // id, including this instance's own, are skipped. With current id 3 and entries 3, 5 and
        // 7, only 5 and 7 get stopPlayback.
        if (currentEntry != null && currentEntry.first > 0 && sStoppables != null) {
            for (Pair<Integer, Stoppable> pair : sStoppables) {
                if (pair != null && pair.second != null) {
                    if (!pair.first.equals(currentEntry.first)) {
                        pair.second.stopPlayback();
                    }
                }
            }
        }
    }

    private void removePlayerView() {
        if (player != null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) == player.getRenderView()) {
                    removeViewAt(i);
                }
            }
            player = null;
        }
    }

    private boolean showErrorIfNeeded(PlayerInfo video, Runnable retryWork) {
        boolean showed = false;
        // play assigns the field before calling, so the argument and this.video are the same
        // object here. A true result means a toast was shown and play must stop.
        if (PlayerInfo.isInvalid(video) || TextUtils.isEmpty(this.video.videoUrl)) {
            ToastUtil.showShortRes(getContext().getApplicationContext(), R.string.vv_tip_error);
            showed = true;
        } else if (NetworkUtils.isNoNetwork(getContext().getApplicationContext())) {
            ToastUtil.showShortRes(getContext().getApplicationContext(), R.string.vv_tip_no_network);
            showed = true;
        }
        return showed;
    }

    public void onControllerShow() {
    }

    private void removeCurrentEntry() {
        if (sStoppables != null) {
            sStoppables.remove(currentEntry);
            currentEntry = null;
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // ignore
    }

    @Override
    public void onBufferEnd() {
        log( "onBufferEnd ---------- ");
        if (prepared) {
            // Once the activity has paused, a buffer end tears the player down instead of
            // reporting BUFFER_END.
            if (activityPaused) {
                reset();
            } else {
                if (stateListener != null) {
                    stateListener.onPlayingStateChanged(PlayingState.BUFFER_END);
                }
            }
        }
    }

    @Override
    public void onSeekComplete() {
        // ignore
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // ignore
    }

    @Override
    public void onFirstFrame() {
        log( "onFirstFrame ---------- " + instanceId);
        // The black backdrop appears only once a frame exists, and release makes it transparent
        // again.
        setBackgroundColor(getResources().getColor(R.color.black));
        removeCallbacks(timeoutTask);
    }

    @Override
    public void onTipTriggered(int what, long arg1, long arg2) {
        switch (what) {
            case 5:
                // A report is sent only when arg2 is positive.
                if (stateListener != null && arg2 > 0) {
                    stateListener.onPlayingStateChanged(PlayingState.VALID_PLAYING);
                }
                break;
            case 6:
                if (stateListener != null && arg2 > 0) {
                    stateListener.onPlayingStateChanged(PlayingState.VALID_COMPLETED);
                }
                break;
        }
    }

    public void onControllerHide() {
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void onBufferStart() {
        log( "onBufferStart ---------- ");
        if (prepared && stateListener != null) {
            stateListener.onPlayingStateChanged(PlayingState.BUFFERING);
        }
    }

    @Override
    public void onCompletion() {
        log( "onCompletion ----------");
        prepared = false;
        if (stateListener != null) {
            stateListener.onPlayingStateChanged(PlayingState.COMPLETED);
        }
        if (progressTimer != null) {
            progressTimer.release();
            progressTimer = null;
        }
        // Posting defers the replay until this callback has returned. Because prepared is already
        // false, play skips its same-URL shortcut and reloads the clip, so playback loops.
        post(() -> {
            if (!PlayerInfo.isInvalid(video)) {
                play(video);
            }
        });
    }

    @Override
    public void onError(int arg1) {
        // The codes this class raises are -20000 when checkFlagOption rejects the URL, -20001 from
        // the timeout and -20002 when no player is created. Only the timer and the prepared flag
        // are reset here, and the player and its view stay.
        log( "onError ---------- " + arg1);
        removeCallbacks(timeoutTask);
        prepared = false;
        if (progressTimer != null) {
            progressTimer.release();
            progressTimer = null;
        }
    }

    public void onPause() {
        // Cancels a resume still waiting from onResume, so a quick resume followed by a pause does
        // not restart playback.
        removeCallbacks(resumeTask);
        if (player != null && player.isPlaying()) {
            wasPlayingBeforePause = true;
            pause();
            needPauseAfterPrepared = false;
        } else {
            // If the player is not prepared yet, the pause is deferred to onPrepared. A prepared
            // but paused player needs nothing.
            if (!prepared) {
                needPauseAfterPrepared = true;
            }
        }
    }

    @Override
    public void onPrepared() {
        log( "onPrepared ---------- " + instanceId);
        prepared = true;
        // A pause that arrived during preparation is applied now and the timeout is cancelled.
        // PLAYING is still reported below.
        if (needPauseAfterPrepared) {
            onPause();
            removeCallbacks(timeoutTask);
            log( "onPrepared -> onPause");
        }
        needPauseAfterPrepared = false;
        if (stateListener != null) {
            stateListener.onPlayingStateChanged(PlayingState.PLAYING);
        }
        if (progressTimer != null) {
            // Point 5 fires at 3000 ms and point 6 at 80% of the duration, e.g. 60000 ms gives
            // 48000; onTipTriggered maps them to VALID_PLAYING and VALID_COMPLETED.
            progressTimer.addTipPoint(5, 3000);
            progressTimer.addTipPoint(6, (int) (getDuration() * 80f / 100f));
        }
    }

    public void onResume() {
        if (getVisibility() == VISIBLE) {
            // The 350 ms delay lets a following onPause cancel the resume. An invisible view,
            // never played or already released, is ignored.
            postDelayed(resumeTask, 350);
        }
    }

    @Override
    public void pause() {
        if (player != null && player.isPlaying()) {
            log( "pause ---------- " + instanceId);
            player.pause();
        }
    }

    public void play(PlayerInfo newVideo) {
        log( "play--- " + instanceId);
        if (!isAttachedToWindow()) {
            log( "not attached 2 window, return...");
            return;
        }
        if (activityPaused) {
            log( "activityPaused, return...");
            return;
        }
        stopOtherPlayers();

        // An invalid video releases and drops the current player and forgets the stored video.
        if (PlayerInfo.isInvalid(newVideo)) {
            if (player != null) {
                player.release();
                removePlayerView();
            }
            video = null;
            return;
        }

        PlayerInfo oldVideo = video;
        video = newVideo;
        if (!isShown()) {
            setVisibility(VISIBLE);
        }
        if (showErrorIfNeeded(video, () -> {
            if (!PlayerInfo.isInvalid(video)) {
                play(video);
            }
        })) {
            if (player != null) {
                player.stop();
            }
            return;
        }
        if (player == null) {
            player = createPlayer();
            if (player == null) {
                onError(-20002);
                return;
            }
        } else {
            // If the URL is the same and the player is already prepared, the running playback is
            // kept instead of being reloaded.
            if (prepared && !PlayerInfo.isInvalid(oldVideo) && TextUtils.equals(video.videoUrl, oldVideo.videoUrl)) {
                return;
            }
        }
        prepared = false;
        wasPlayingBeforePause = false;
        player.setOption("clearOption", "headers");
        if (!TextUtils.isEmpty(userAgent)) {
            player.setOption("User-Agent", userAgent);
        }
        // On success a fresh TipScheduler replaces the previous one and the timeout is re-armed.
        // Otherwise play reports -20000.
        if (player.checkFlagOption(video.videoUrl,true, false)) {
            if (progressTimer != null) {
                progressTimer.release();
            }
            progressTimer = new TipScheduler(player, this);
            if (timeoutTask == null) {
                timeoutTask = () -> {
                    if (player != null) {
                        player.stop();
                    }
                    onError(-20001);
                };
            }
            // Every new playback starts muted, and setMuted can unmute the current player.
            player.muteOrUnmuteAudio(true);
            removeCallbacks(timeoutTask);
            postDelayed(timeoutTask, PREPARE_TIMEOUT_MS);
        } else {
            onError(-20000);
        }
    }

    public void reset() {
        // release alone leaves this instance's entry in sStoppables, while reset also removes it.
        release();
        removeCurrentEntry();
    }

    public void release() {
        log( "release ----------");
        // Cancelled and nulled so that a stale timeout cannot stop a later player.
        removeCallbacks(timeoutTask);
        timeoutTask = null;

        setVisibility(View.INVISIBLE);
        setBackgroundColor(getResources().getColor(R.color.transparent));

        wasPlayingBeforePause = false;
        prepared = false;

        if (player != null) {
            player.release();
            player.reset();
            player.detachContext(getContext().getApplicationContext());
            removePlayerView();
        }
        // IDLE is the last report because the listener is cleared here. Callers must set it again
        // after each release.
        if (stateListener != null) {
            stateListener.onPlayingStateChanged(PlayingState.IDLE);
            stateListener = null;
        }
        if (progressTimer != null) {
            progressTimer.release();
            progressTimer = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lifecycle events arrive only for a FragmentActivity context. Otherwise activityPaused
        // stays false and nothing resets on pause.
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

    public void setDefaultUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setMuted(boolean shouldMute) {
        if (player != null) {
            player.muteOrUnmuteAudio(shouldMute);
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void setPlayingStateChangeListener(PlayingStateListener listener) {
        stateListener = listener;
    }

    public void addStoppable(int groupId, Stoppable stoppable) {
        if (sStoppables != null) {
            // Each call adds a new pair but tracks only the latest, so an earlier pair stays in
            // the shared list after reset.
            currentEntry = new Pair<>(groupId, stoppable);
            sStoppables.add(currentEntry);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void lifecycleResume() {
        log( "OnLifecycleEvent(Lifecycle.Event.ON_RESUME) ---" + instanceId);
        activityPaused = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void lifecyclePause() {
        log( "OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) ---" + instanceId);
        // Set before reset, so any play or start that arrives later returns early until ON_RESUME.
        activityPaused = true;
        reset();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void lifecycleDestory() {
        log( "OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) ---" + instanceId);
        reset();
    }

    @Override
    public void start() {
        if (activityPaused) {
            return;
        }
        log( "start ---------- " + instanceId);
        // Resumes a prepared, paused player in place. Otherwise it replays the stored video
        // through play.
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        } else if (!PlayerInfo.isInvalid(video)) {
            play(video);
        }
    }

    /**
     * IDLE comes only from release and PLAYING only from onPrepared. BUFFERING and BUFFER_END come
     * from buffer callbacks while prepared, COMPLETED from onCompletion, and the VALID states from
     * tip points 5 and 6.
     */
    public enum PlayingState {
        IDLE,
        PLAYING,
        BUFFERING,
        BUFFER_END,
        COMPLETED,
        VALID_PLAYING,
        VALID_COMPLETED
    }

    public interface PlayingStateListener {
        void onPlayingStateChanged(PlayingState state);
    }

    public interface Stoppable {
        void stopPlayback();
    }
}
