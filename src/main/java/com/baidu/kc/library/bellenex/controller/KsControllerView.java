/*
 * A video player's controller overlay that inflates top, center and bottom panels, a lock button
 * and a thin bottom progress bar, then adds an extra-view container and a center tip view on top
 * of them. Player state codes arrive through onPlayerStateChanged, which dispatches them to show
 * and hide helpers, forwards them to the child panels and records the current and previous state.
 * Clicks, double taps and horizontal and vertical pans toggle the panels, lock the controls, seek
 * or adjust brightness and volume. ControllerHandler hides the panels 3000 ms after they are
 * shown, using message 0. Playback commands leave through the listeners set by the host.
 */
package com.baidu.kc.library.bellenex.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.kc.library.bellenex.BelleNex;
import com.baidu.kc.library.bellenex.extraview.BottomTipExtraView;
import com.baidu.kc.library.bellenex.extraview.CenterTipsExtraView;
import com.baidu.kc.library.bellenex.extraview.ClarityExtraView;
import com.baidu.kc.library.bellenex.extraview.KsExtraView;
import com.baidu.kc.library.bellenex.extraview.SettingsExtraView;
import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;

import player.core.PlayerLog;
import player.core.VideoPlayer;
import app.player.AppResourceIds;
import app.player.clarity.ClarityDispatcher;
import app.player.clarity.ClarityHelper;
import app.player.clarity.DensityUtil;
import app.player.clarity.PlayTypes;
import app.player.clarity.ResultCodes;
import player.control.PlayerControl;
import app.player.model.PlayerInfo;
import app.player.stats.PlayerStatistics;
import player.overlay.tips.CenterTipsHandler;
import player.overlay.tips.ClarityChangeHandler;
import player.overlay.tips.ControllerLockTask;
import player.overlay.tips.ControllerPauseAction;
import player.overlay.tips.ControllerResumeAction;
import player.overlay.tips.ControllerShowTask;
import app.player.tips.LockButtonHideTask;
import app.player.media.clarity.ScreenState;
import player.overlay.tips.TipScheduler;

import java.lang.ref.WeakReference;
import java.util.List;

public class KsControllerView extends BasePlayerControllerView {

    /**
     * Initial value of playingState, and the state that bindListeners dispatches once the views
     * exist.
     */
    public static final int DEFAULT_STATE = 0;

    public static final String TAG = "ShortPlayerControllerView";

    /**
     * Because this is true, logDebug always writes, under the tag KsControllerView rather than
     * TAG.
     */
    public static final boolean DEBUG = true;

    /**
     * Stored by setScreenState; setBottomBarVisible reads it to keep the bottom bar invisible
     * whenever ResultCodes.isSpecialLocked holds for it.
     */
    public ResultCodes.StateInfo screenState;

    public TouchListener touchListener;

    /**
     * Toggled by the lock button; while true, double taps and pans are ignored and
     * showControlPanels skips the top, center and bottom panels. Preparing, loading, idle, error
     * and replay states reset it to false.
     */
    public boolean locked;

    /**
     * Cleared while one of the center tips from showLockTip, showEndTip, showTextTip,
     * showIndexedTip or showTip is visible; setLockBtnVisible only shows the button while this is
     * true, and state 3 sets it back to true.
     */
    public boolean lockBtnEnabled = true;

    public VideoPlayer mediaPlayer;

    /**
     * Holds the state before the latest one, except after state 4, where it is forced to 3 so that
     * a later state 5 returns to playing.
     */
    public int previousPlayingState;

    public int playingState = DEFAULT_STATE;

    public ControllerTopView topView;

    public ControllerBottomView bottomView;

    public ControllerCenterView centerView;

    public ImageView lockBtn;

    public ProgressBar bottomProgressBar;

    public ControllerSmallTipView smallControllerTipView;

    public ControllerSmallView smallControllerView;

    public View extraStartView;

    public View selectionView;

    public KsExtraView extraViewContainer;

    public CenterTipsExtraView centerTipsView;

    public ReplayListener replayListener;

    public SettingsExtraView settingsView;

    public ClarityExtraView clarityView;

    public BottomTipExtraView bottomTipView;

    public FullScreenListener fullScreenListener;

    public boolean tipBgDark;

    /**
     * Its only message, what 0, is the auto-hide; setBottomBarVisible and setSeekingMode(false)
     * post it with a 3000 ms delay.
     */
    public ControllerHandler handler;

    public PlayerControl controllerListener;

    public PlayerControlListener playerControlListener;

    public ClarityListener clarityListener;

    public TipScheduler playingTimeWatcher;

    public PlayerInfo videoModel;

    /**
     * Posted on the lock button for 5000 ms while the controls are locked and the button is shown,
     * and removed in every other case.
     */
    public Runnable hideLockRunnable = new LockButtonHideTask(this);

    public KsControllerView(@NonNull Context context) {
        this(context, null);
    }

    public KsControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initControllerView runs after super so that the children and handler exist before any setter
     * is called.
     */
    public KsControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControllerView(context);
    }

    /**
     * Must run before any other method, because almost all of them dereference topView,
     * bottomView, centerView, lockBtn or bottomProgressBar without a null check.
     */
    private void bindListeners(Context context) {
        View.inflate(context, AppResourceIds.Layout2.layout_ks_player_controller_view, this);

        topView = findViewById(AppResourceIds.Id.layout_top);
        bottomView = findViewById(AppResourceIds.Id.layout_bottom);
        centerView = findViewById(AppResourceIds.Id.layout_center);
        lockBtn = findViewById(AppResourceIds.Id.lock_btn);
        bottomProgressBar = findViewById(AppResourceIds.Id.bottom_progress_skb);

        topView.setControllerView(this);
        bottomView.setControllerView(this);
        centerView.setControllerView(this);
        lockBtn.setOnClickListener(this);

        // The extra container is added before the center tip view, so in default draw order the
        // center tips are drawn above any extra view.
        extraViewContainer = new KsExtraView(context);
        addView(extraViewContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        centerTipsView = new CenterTipsExtraView(getContext());
        addView(centerTipsView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        centerTipsView.setVisibility(GONE);

        // Puts the new view into the idle presentation: since playingState and
        // previousPlayingState both start at 0, dispatchPlayerState runs case 0, which hides every
        // panel, clears the extra container and sets the unlocked icon.
        onPlayerStateChanged(0);
    }

    /**
     * The handler must be created before bindListeners: its final onPlayerStateChanged(0) reaches
     * setBottomBarVisible, which calls handler.removeMessages and would throw a
     * NullPointerException on a null handler.
     */
    private void initControllerView(Context context) {
        setId(AppResourceIds.Id.player_controller_view);
        handler = new ControllerHandler(this);
        bindListeners(context);
    }

    /**
     * Entering seek mode hides the center panel and cancels any pending auto-hide; leaving it
     * schedules an auto-hide in 3000 ms.
     */
    public void setSeekingMode(boolean enabled) {
        if (enabled) {
            setCenterVisible(false);
            handler.removeMessages(0);
        } else {
            handler.sendEmptyMessageDelayed(0, 3000);
        }

        if (mediaPlayer != null) {
            // Uses the same tip type 9 as onHorizontalPan, filled with the current position and
            // duration on entry and zeros on exit; nothing is shown without a media player.
            centerTipsView.setVisibilityAndSeek(enabled ? VISIBLE : GONE,
                    9,
                    enabled ? mediaPlayer.getCurrentPosition() : 0,
                    enabled ? mediaPlayer.getDuration() : 0, null);
        }

    }

    /**
     * Sets the visibility of the bottom controls and the top bar, closes extra views that dismiss
     * on click, then lets hideControlPanels re-show the panels only if PlayTypes.isVisible accepts
     * the current playingState.
     */
    @Override
    public void setPlaybackPaused(boolean playing) {
        bottomView.setControlsVisible(playing);
        topView.setTopBarVisible(playing);
        if (extraViewContainer != null) {
            extraViewContainer.hideClickDismissViews();
        }
        hideControlPanels();

        if (controllerListener != null) {
            // Looping is turned on when isControllerShowing is false or the top bar is shown, and
            // off otherwise.
            controllerListener.setLooping(!isControllerShowing() || topView.isShown());
        }

        setTouchRectValid(playing);
    }

    /**
     * Same as a non-manual tryAutoPlay that reports the click.
     */
    public void doAutoHide() {
        tryAutoPlay(false, true);
    }

    public void setTopControlsEnabled(boolean enabled) {
        if (topView != null) {
            topView.setControlsVisible(enabled);
        }
    }

    /**
     * The static ScreenState flag is always updated; the listener and the player_fullscreen report
     * only fire when a FullScreenListener is set.
     */
    public void setFullScreenMode(boolean fullScreen) {
        ScreenState.setFullScreen(fullScreen);
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(fullScreen);
            PlayerStatistics.reportClickWithExtras(videoModel, "player_fullscreen", null);
        }
    }

    /**
     * True when any panel or the lock button is on screen; onClickView uses it to choose between
     * hiding and showing the controls.
     */
    public boolean updateTouchRect() {
        return isControlsShowing() || lockBtn.isShown();
    }

    public boolean isControlsShowing() {
        return topView.isShown() || centerView.isShown() || bottomView.isShown();
    }

    public int getCurrentPlayingState() {
        return playingState;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Hands the codec, format and bitrate of a ready PlaybackState to controllerListener and
     * returns true only in that case; a missing listener, an invalid model, a null state or a
     * state that is not ready returns false. The report sends type 1 for a manual call and 0
     * otherwise.
     */
    public boolean tryAutoPlay(boolean manual, boolean report) {
        if (controllerListener != null && !PlayerInfo.isInvalid(videoModel)) {
            PlayerInfo.PlaybackState state = videoModel.state;
            if (state != null && state.isReady()) {
                controllerListener.addDataSource(state.codec, state.format, state.bitrate);
                if (report) {
                    PlayerStatistics.reportClick(videoModel, "player_autoplay", "type", manual ? "1" : "0");
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Only removes the extra start view while it is on screen; a hidden one stays in the
     * container.
     */
    public void removeExtraStartView() {
        if (extraViewContainer != null && extraStartView != null && extraStartView.isShown()) {
            extraViewContainer.removeView(extraStartView);
        }
    }

    /**
     * Updates only the seek text; the seek tip itself is made visible by onHorizontalPan or
     * setSeekingMode.
     */
    public void showSeekTip(long timeMs) {
        if (mediaPlayer != null) {
            centerTipsView.updateSeekText(timeMs);
        }
    }

    /**
     * Hides every control before handing the media value, key and rank to controllerListener; does
     * nothing without a listener, a valid model and media.
     */
    public void sendSecondaryMedia() {
        if (controllerListener != null && !PlayerInfo.isInvalid(videoModel) && videoModel.media != null) {
            hideAllControls();
            controllerListener.addSourceWithTag(videoModel.media.value, videoModel.media.key, videoModel.media.rank);
        }
    }

    /**
     * Like sendSecondaryMedia, but passes the media source, tag and count to setSourceWithHeaders.
     */
    public void showNextVideoTip() {
        if (controllerListener != null && !PlayerInfo.isInvalid(videoModel) && videoModel.media != null) {
            hideAllControls();
            controllerListener.setSourceWithHeaders(videoModel.media.source, videoModel.media.tag, videoModel.media.count);
        }
    }

    /**
     * Showing creates or reattaches the bottom tip and displays type 0 with the clarity label.
     * Hiding does not dismiss it: only if the attached tip is still showing type 0 does it switch
     * to type 1 with the same label.
     */
    public void showBottomTipText(boolean visible, int clarity) {
        if (extraViewContainer != null) {
            if (visible) {
                BottomTipExtraView extraView = getBottomTipExtraView();
                if (extraView != null) {
                    hideAllControls();
                    extraView.showTip(0, ClarityHelper.getClarityLabel(getContext(), clarity));
                    extraViewContainer.setChildVisibility(extraView, VISIBLE);
                }
            } else if (bottomTipView != null && bottomTipView.isAttached() &&
                    bottomTipView.getCurrentViewType() == 0) {
                bottomTipView.showTip(1, ClarityHelper.getClarityLabel(getContext(), clarity));
            }
        }
    }

    /**
     * Showing needs a valid model whose state is ready; it displays tip type 2 with
     * state.errorMessage and posts a ControllerShowTask on the container after 5000 ms. Hiding
     * dismisses only tip type 2 of an attached tip.
     */
    public void setBottomTipVisible(boolean visible) {
        if (extraViewContainer != null) {
            if (visible) {
                if (!PlayerInfo.isInvalid(videoModel) && videoModel.state != null && videoModel.state.isReady()) {
                    BottomTipExtraView view = getBottomTipExtraView();
                    if (view != null) {
                        hideAllControls();
                        view.showTip(2, videoModel.state.errorMessage);
                        extraViewContainer.setChildVisibility(view, VISIBLE);
                        extraViewContainer.postDelayed(new ControllerShowTask(this), 5000);
                    }
                }
            } else if (bottomTipView != null && bottomTipView.isAttached()) {
                getBottomTipExtraView().dismissType(2);
            }
        }
    }

    public void setReplayBtnClickListener(ReplayListener replayListener) {
        this.replayListener = replayListener;
    }

    /**
     * Calling setSelectionView again puts the selection view back into the container, which
     * showReplayState empties with removeAllViews; a null selectionView instead hides the
     * selection button.
     */
    public void onReplayClicked() {
        if (replayListener != null) {
            replayListener.onReplay();
            setSelectionView(selectionView);
        }
    }

    /**
     * The bottom bar's fullscreen button is shown only while a listener is set, so passing null
     * hides it.
     */
    public void setFullScreenBtnClkLisListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
        if (bottomView != null) {
            bottomView.setFullscreenBtnVisibility(fullScreenListener != null);
        }
    }

    /**
     * Center tip type 4, mirrored to the small tip view with the same type; the lock button is
     * hidden and disabled while the tip is visible.
     */
    public void showLockTip(boolean visible, Runnable onHiding) {
        lockBtnEnabled = !visible;
        if (visible) {
            setLockBtnVisible(false);
        }

        centerTipsView.showTip(visible ? VISIBLE : GONE, 4, tipBgDark, onHiding);
        if (smallControllerTipView != null) {
            smallControllerTipView.updateTip(visible, 4);
        }
    }

    /**
     * Passes the player on to the center and bottom panels, which keep their own references, so
     * this must be called again whenever the player changes.
     */
    @Override
    public void setMediaPlayer(VideoPlayer player) {
        mediaPlayer = player;
        if (centerView != null) {
            centerView.setMediaPlayer(mediaPlayer);
        }
        if (bottomView != null) {
            bottomView.setMediaPlayer(mediaPlayer);
        }
    }

    /**
     * Center tip type 3; the small controller view also gets event 8, the same code
     * dispatchPlayerState treats as the error state.
     */
    public void showEndTip(boolean visible, Runnable onHiding) {
        lockBtnEnabled = !visible;
        centerTipsView.showTip(visible ? VISIBLE : GONE, 3, tipBgDark, onHiding);
        if (smallControllerTipView != null) {
            smallControllerTipView.updateTip(visible, 3);
        }
        if (smallControllerView != null) {
            smallControllerView.onPlayerEvent(8);
        }
    }

    /**
     * Center tip type 6 with error code -1 and the given message; the small tip view is told type
     * 3, not 6.
     */
    public void showTextTip(boolean visible, String msg, Runnable... onHiding) {
        lockBtnEnabled = !visible;
        if (visible) {
            setLockBtnVisible(false);
        }
        centerTipsView.showTipState(visible ? VISIBLE : GONE,
                6, -1, msg, tipBgDark, onHiding);

        if (smallControllerTipView != null) {
            smallControllerTipView.updateTip(visible, 3);
        }
    }

    /**
     * Center tip type 10 carrying both the error code and its message; the small tip view again
     * gets type 3.
     */
    public void showIndexedTip(boolean visible, int errorCode, String errorMessage, Runnable... onHiding) {
        lockBtnEnabled = !visible;
        if (visible) {
            setLockBtnVisible(false);
        }

        centerTipsView.showTipState(visible ? VISIBLE : GONE, 10,
                errorCode, errorMessage, tipBgDark, onHiding);
        if (smallControllerTipView != null) {
            smallControllerTipView.updateTip(visible, 3);
        }
    }

    /**
     * Center tip type 5 without text; the small tip view gets type 3.
     */
    public void showTip(boolean visible, Runnable... onHiding) {
        lockBtnEnabled = !visible;
        if (visible) {
            setLockBtnVisible(false);
        }
        centerTipsView.showTip(visible ? VISIBLE : GONE, 5, tipBgDark, onHiding);
        if (smallControllerTipView != null) {
            smallControllerTipView.updateTip(visible, 3);
        }
    }

    public void setPlayerControllerListener(PlayerControl listener) {
        controllerListener = listener;
    }

    public void setPlayerControlListener(PlayerControlListener listener) {
        playerControlListener = listener;
    }

    public void setTipBgType(boolean dark) {
        tipBgDark = dark;
    }

    /**
     * The watcher is shared with the bottom panel, and state 3 asks it for an update each time
     * playback starts.
     */
    public void setPlayingTimeWatcher(TipScheduler playingTimeWatcher) {
        this.playingTimeWatcher = playingTimeWatcher;
        if (bottomView != null) {
            bottomView.setPlayingTimeWatcher(playingTimeWatcher);
        }
    }

    /**
     * A change between 2 and 5 in either direction skips dispatchPlayerState, so the end of
     * buffering during loading does not redraw the controls, but the child panels are still told
     * about every state.
     */
    @Override
    public void onPlayerStateChanged(int state) {
        logDebug("onPlayerStateChanged 000 = " + state + " " + previousPlayingState);
        if (state == 2 && previousPlayingState == 5
                || state == 5 && previousPlayingState == 2) {
            logDebug("onPlayerStateChanged 111 ----- ");
        } else {
            dispatchPlayerState(state);
        }

        if (centerView != null) {
            centerView.onPlayerStateChanged(state);
        }

        if (topView != null) {
            topView.onPlayStateChanged(state);
        }

        if (smallControllerView != null) {
            smallControllerView.onPlayerEvent(state);
        }

        // State 5 restores the state saved before state 4 and dispatches it again.
        if (state == 4) {
            // Forcing 3 makes the following state 5 restore playing rather than the state before
            // buffering. Example: 3, then 4 gives playing 4 and previous 3; then 5 sets playing to
            // 3 and previous to 5 and calls this method again with 3.
            previousPlayingState = 3;
            playingState = state;
        } else if (state == 5) {
            playingState = previousPlayingState;
            previousPlayingState = state;
            // In the recursive call with 3, previousPlayingState is 5, so showPausedState leaves
            // the panels hidden after buffering; the recursion then ends with both fields set to
            // 3.
            onPlayerStateChanged(playingState);
        } else {
            previousPlayingState = playingState;
            playingState = state;
        }

        if (smallControllerTipView != null) {
            smallControllerTipView.applyPlayerState(state);
        }

        // Dims the whole view with 50 percent black while any panel is shown, and clears the
        // background otherwise.
        setBackgroundResource(isControlsShowing() ? AppResourceIds.Color2.black_50 : 0);
    }

    /**
     * Maps each state code to its presentation; codes other than 0 to 9 change nothing here.
     */
    private void dispatchPlayerState(int state) {
        switch (state) {

            case 4:
                showBufferingTip(true);
                break;

            case 5:
                showBufferingTip(false);
                break;

            case 2:
                showLoadingState();
                setPlayerKeepScreenOn(true);
                break;

            // Playing re-enables the lock button, clears the buffering tip, shows the panels
            // unless buffering just ended, keeps the screen on and refreshes the playing-time
            // watcher.
            case 3:
                lockBtnEnabled = true;

                showPausedState(true);
                setPlayerKeepScreenOn(true);

                if (playingTimeWatcher != null) {
                    playingTimeWatcher.requestUpdate();
                }
                break;

            // Shares showPausedState with state 3 but lets the screen turn off.
            case 6:
                showPausedState(false);
                setPlayerKeepScreenOn(false);
                break;

            case 1:
                showPreparingState();
                locked = false;
                setLockBtnVisible(false);
                break;

            case 0:
                showIdleState();
                locked = false;
                break;

            // The replay controls are shown only when no controllerListener is set or it reports
            // ready; the screen may turn off either way.
            case 7:
                boolean isReady = controllerListener == null || controllerListener.isReady();
                if (isReady) {
                    showReplayState();
                }
                setPlayerKeepScreenOn(false);
                break;

            case 8:
                showErrorState();
                setPlayerKeepScreenOn(false);
                break;

            // Hides every tip and panel but keeps the screen on, unlike the idle and error states.
            case 9:
                hideControlsWithTip();
                setPlayerKeepScreenOn(true);
                break;

            default:
                break;
        }
    }

    /**
     * A valid result and a special lock both make the controller transparent and disable its
     * controls and horizontal gestures; the special lock also invalidates the touch rect. Any
     * other state makes it opaque and re-enables the controls.
     */
    public void setScreenState(ResultCodes.StateInfo state) {
        screenState = state;
        if (ResultCodes.isValidResult(state)) {
            setAlpha(0.0F);
            if (controllerListener != null && !isControllerShowing()) {
                controllerListener.setLooping(false);
            }
            hideAllControls();
            setControlsEnabled(false);
            setHorizontalEnabled(false);
        } else if (ResultCodes.isSpecialLocked(state)) {
            setAlpha(0.0F);
            if (controllerListener != null && !isControllerShowing()) {
                controllerListener.setLooping(false);
            }
            hideAllControls();
            setControlsEnabled(false);
            setHorizontalEnabled(false);
            setTouchRectValid(false);
        } else if (!ResultCodes.isSpecialLocked(state)) {
            setAlpha(1.0F);
            // While transparent the replay panels were hidden, so state 7 is dispatched again to
            // bring them back.
            if (playingState == 7) {
                onPlayerStateChanged(playingState);
            }
            if (controllerListener != null && !isControllerShowing()) {
                controllerListener.setLooping(false);
            }
            setControlsEnabled(true);
            setHorizontalEnabled(true);
            setTouchRectValid(false);
        }
    }

    @Override
    public void onSeekState(int percent) {
        if (bottomView != null) {
            bottomView.setSecProgress(percent);
        }
    }

    /**
     * The single place that sets the center tip and mirrors it to the small tip view; type -1 is
     * passed when only hiding.
     */
    private void setTipState(boolean visible, int type) {
        if (centerTipsView != null) {
            centerTipsView.showTip(visible ? VISIBLE : GONE, type, tipBgDark);
        }
        if (smallControllerTipView != null) {
            smallControllerTipView.updateTip(visible, type);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the bottom bar keeps its layout space; the thin progress
     * bar takes its place when it is not shown, but only while isControllerShowing is false.
     */
    private void setBottomBarVisible(boolean visible) {
        bottomView.setVisibility(visible && !ResultCodes.isSpecialLocked(screenState)
                ? VISIBLE : INVISIBLE);
        if (!isControllerShowing()) {
            bottomProgressBar.setVisibility(bottomView.isShown() ? GONE : VISIBLE);
        }

        // Each call first cancels the pending auto-hide, and showing schedules a new one, so every
        // show restarts the 3000 ms timer.
        handler.removeMessages(0);
        if (visible) {
            handler.sendEmptyMessageDelayed(0, 3000);
        }

        extraViewContainer.setChildVisibilityWhenPlayerUI(visible ? VISIBLE : INVISIBLE);
        // Once the bottom bar is on screen, the extra start view is taken out of the container.
        if (bottomView.isShown() && extraStartView != null) {
            extraViewContainer.removeView(extraStartView);
        }
    }

    private void setCenterVisible(boolean visible) {
        centerView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Looping follows the top bar: on while it is shown, off when hidden.
     */
    private void setTopVisible(boolean visible) {
        topView.setVisibility(visible ? VISIBLE : INVISIBLE);
        if (controllerListener != null) {
            controllerListener.setLooping(topView.isShown());
        }
    }

    /**
     * The button appears only when lockBtnEnabled, the requested visibility and
     * isControllerShowing are all true.
     */
    private void setLockBtnVisible(boolean visible) {
        logDebug("showLockBtn ------------ > " + lockBtnEnabled + " " + visible + " " + isControllerShowing());
        lockBtn.setVisibility(lockBtnEnabled && visible && isControllerShowing() ?
                VISIBLE : GONE);

        // While locked, the thin progress bar appears together with the lock button; while
        // unlocked it is hidden, and nothing changes when isControllerShowing is false.
        if (isControllerShowing()) {
            if (isLocked()) {
                bottomProgressBar.setVisibility(!lockBtn.isShown() ? GONE : VISIBLE);
            } else {
                bottomProgressBar.setVisibility(GONE);
            }
        }

        if (isLocked() && lockBtn.isShown()) {
            lockBtn.postDelayed(hideLockRunnable, 5000);
        } else {
            lockBtn.removeCallbacks(hideLockRunnable);
        }
    }

    /**
     * Does nothing unless the button is on screen; used by LockButtonHideTask, which is posted
     * 5000 ms after the lock button appears.
     */
    public void hideLockBtn() {
        if (lockBtn != null && lockBtn.isShown()) {
            setLockBtnVisible(false);
            bottomProgressBar.setVisibility(GONE);
        }
    }

    /**
     * Tip type 2 is the buffering tip; every panel is hidden whether the tip is being shown or
     * removed.
     */
    private void showBufferingTip(boolean visible) {
        hideAllControls();
        setTipState(visible, 2);
    }

    private void hideControlsWithTip() {
        setTipState(false, -1);
        hideAllControls();
    }

    /**
     * Preparing (tip type 0) and loading (type 1) both unlock the controls and reset the icon, so
     * a new video never starts locked.
     */
    private void showPreparingState() {
        locked = false;
        hideAllControls();
        setTipState(true, 0);
        lockBtn.setImageResource(AppResourceIds.Drawable2.video_icon_unlocked);
    }

    private void showLoadingState() {
        locked = false;
        hideAllControls();
        setTipState(true, 1);
        lockBtn.setImageResource(AppResourceIds.Drawable2.video_icon_unlocked);
    }

    /**
     * The parameter is not read; state 3 and state 6 differ only in their keep-screen-on setting.
     */
    private void showPausedState(boolean visible) {
        setTipState(false, 2);

        // Right after buffering ends the panels stay hidden; otherwise a visible extra start view
        // is kept uncovered by hiding every panel, or the panels are forced on regardless of
        // PlayTypes.isVisible.
        if (previousPlayingState != 5) {
            if (extraStartView != null && extraStartView.isShown()) {
                hideAllControls();
            } else {
                showControlPanels(true);
            }
        }
    }

    /**
     * Only removes the type 2 bottom tip; the other panels are left as they are.
     */
    public void hideControlsImmediately() {
        setBottomTipVisible(false);
    }

    public void cancelAutoHide() {
        handler.removeMessages(0);
    }

    /**
     * The lock button is handled after the panels, and the dim background is cleared last, so none
     * of them remains after this call.
     */
    private void hideAllControls() {
        setTopVisible(false);
        setCenterVisible(false);
        setBottomBarVisible(false);
        setLockBtnVisible(false);
        setBackgroundResource(0);
    }

    private void hideControlPanels() {
        showControlPanels(false);
    }

    /**
     * force skips the PlayTypes.isVisible check. When locked, only the lock button can appear;
     * state 7 leaves the bottom bar alone, state 4 shows it as invisible, and the lock button is
     * never offered in states 7 or 8.
     */
    private void showControlPanels(boolean force) {
        if (PlayTypes.isVisible(playingState) || force) {
            if (!isLocked()) {
                setTopVisible(true);
                setCenterVisible(true);
                setBackgroundResource(AppResourceIds.Color2.black_50);
                if (playingState != 7) {
                    setBottomBarVisible(playingState != 4);
                }

            }
            if (playingState != 7 && playingState != 8) {
                setLockBtnVisible(isControllerShowing());
            }
        }
    }

    /**
     * Idle and error clear everything, including the selection, settings, clarity and bottom-tip
     * views in the container; the lazy getters put those back later through their containsView and
     * isAttached checks.
     */
    private void showIdleState() {
        locked = false;
        setTipState(false, -1);
        hideAllControls();
        if (extraViewContainer != null) {
            extraViewContainer.removeAllViews();
        }
        lockBtn.setImageResource(AppResourceIds.Drawable2.video_icon_unlocked);
    }

    private void showErrorState() {
        locked = false;
        setTipState(false, -1);
        hideAllControls();
        if (extraViewContainer != null) {
            extraViewContainer.removeAllViews();
        }
        lockBtn.setImageResource(AppResourceIds.Drawable2.video_icon_unlocked);
    }

    /**
     * Replay shows the top and center panels but keeps the bottom bar hidden, and empties the
     * extra container, which is why onReplayClicked re-adds the selection view.
     */
    private void showReplayState() {
        setTipState(false, -1);
        setTopVisible(true);
        setBottomBarVisible(false);
        setCenterVisible(true);
        if (extraViewContainer != null) {
            extraViewContainer.removeAllViews();
        }
        locked = false;
        setLockBtnVisible(false);
        lockBtn.setImageResource(AppResourceIds.Drawable2.video_icon_unlocked);
    }

    /**
     * Only while unlocked: a playing video is paused into state 6, and a video in state 6 is
     * started into state 3; any other state ignores the tap. The state is passed to
     * onPlayerStateChanged at once, so the panels follow the tap.
     */
    @Override
    public void onDoubleTap2() {
        logDebug("onDoubleTap()...");

        if (mediaPlayer != null && !isLocked()) {
            if (mediaPlayer.isPlaying()) {
                pausePlayback();
                onPlayerStateChanged(6);
            } else if (6 == playingState) {
                startPlayback();
                onPlayerStateChanged(3);
            }
        }
    }

    /**
     * Same as doAutoHide: a non-manual tryAutoPlay that reports the click.
     */
    public void onDoubleTapHide() {
        tryAutoPlay(false, true);
    }

    /**
     * act 0 starts a seek by hiding the panels and showing tip 9 from the current position, act 1
     * moves it by dir, and act 2 hides the tip and hands a CenterTipsHandler to finish it. Ignored
     * when locked or when PlayTypes.isPlayable rejects the current state.
     */
    @Override
    public void onHorizontalPan(int act, float step, float dir) {
        if (mediaPlayer != null && PlayTypes.isPlayable(playingState) && !isLocked()) {
            if (act == 0) {
                hideAllControls();

                centerTipsView.setVisibilityAndSeek(VISIBLE, 9,
                        mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), null);

            } else if (act == 1) {
                centerTipsView.seekByScroll(dir, isControllerShowing());

            } else if (act == 2) {
                centerTipsView.setVisibilityAndSeek(GONE, 9,
                        0, 0, new CenterTipsHandler(this));

            }
        }
    }

    /**
     * With isControllerShowing true and the controls unlocked, heightHalf selects tip 7 with
     * brightness driven by step, or tip 8 with volume driven by deltaX. Otherwise the gesture goes
     * to touchListener, if one is set.
     */
    @Override
    public void onVerticalPan(int act, float step, float deltaX, float deltaY, boolean heightHalf) {
        if (isControllerShowing() && !isLocked()) {
            if (act == 0) {
                hideAllControls();
                centerTipsView.showTip(VISIBLE,
                        heightHalf ? 7 : 8, tipBgDark);

            } else if (act == 1) {
                if (heightHalf) {
                    centerTipsView.adjustBrightness(step);
                } else {
                    centerTipsView.adjustVolume(deltaX);
                }
            } else if (act == 2) {
                centerTipsView.showTip(GONE,
                        heightHalf ? 7 : 8, tipBgDark);
            }

        } else if (touchListener != null) {
            touchListener.onTouchGesture(act, step, deltaX, deltaY);
        }
    }

    /**
     * Returns nothing; it only dismisses an attached bottom tip.
     */
    public void isTouchAllowed() {
        if (bottomTipView != null && bottomTipView.isAttached()) {
            bottomTipView.dismiss();
        }
    }

    /**
     * A click on the view itself in normal mode hides any visible controls, except in state 7,
     * where the replay controls stay, and otherwise re-shows the panels if the state allows it. In
     * small mode it asks controllerListener to play, and nothing happens when no BelleNex ancestor
     * is found.
     */
    @Override
    public void onClickView(View v) {
        logDebug("onClicked()...");
        if (v == this) {
            BelleNex playerView = getBelleNex();
            if (playerView != null) {
                if (!playerView.isSmallMode()) {
                    if (updateTouchRect()) {
                        if (playingState != 7) {
                            hideAllControls();
                        }
                    } else {
                        hideControlPanels();
                    }
                } else {
                    if (controllerListener != null) {
                        controllerListener.play();
                    }
                }
            }

        } else if (v == lockBtn) {

            // Locking hides every panel and then shows only the lock button, which starts its 5000
            // ms hide timer; unlocking re-shows the panels as the state allows. The player_lock
            // report carries 1 for lock and 0 for unlock.
            locked = !locked;

            lockBtn.setImageResource(locked ? AppResourceIds.Drawable2.video_icon_locked :
                    AppResourceIds.Drawable2.video_icon_unlocked);
            if (locked) {
                hideAllControls();
                setLockBtnVisible(true);
            } else {
                hideControlPanels();
            }

            PlayerStatistics.reportClick(videoModel, "player_lock", "will_lock", locked ? "1" : "0");
        }
    }

    /**
     * Keeps the target at least 3000 ms before the end. Example: duration 60000 and target 59000
     * leave 1000, so the target becomes 57000; a 2000 ms video seeks to 0. With a duration of 0 or
     * less, no seek is made.
     */
    public void seekTo(long posMs) {
        if (mediaPlayer != null) {
            long totalDuration = mediaPlayer.getDuration();
            if (totalDuration > 0) {
                // Keep the target at least 3 seconds before the end.
                if (totalDuration - posMs < 3000L) {
                    posMs = (int) Math.max(0L, totalDuration - 3000L);
                }
                mediaPlayer.seekTo((int) posMs);
            }
            // A player that is not playing is restarted when PlayTypes.isRestricted accepts the
            // current state, even if no seek was made.
            if (!mediaPlayer.isPlaying() && PlayTypes.isRestricted(getCurrentPlayingState())) {
                startPlayback();
                onPlayerStateChanged(3);
            }
        }
    }

    /**
     * Reads a static flag from ClarityDispatcher rather than any view's visibility; the lock
     * button, the settings and clarity panels and the vertical pans all depend on it.
     */
    @Override
    public boolean isControllerShowing() {
        return ClarityDispatcher.getEnabled();
    }

    @Override
    public void onHideControls() {
        if (bottomView != null) {
            bottomView.resetTracking();
        }
    }

    public void resetProgress() {
        if (bottomView != null) {
            bottomView.resetProgress();
        }

        if (bottomProgressBar != null) {
            bottomProgressBar.setProgress(0);
            bottomProgressBar.setVisibility(GONE);
        }
    }

    /**
     * The thin bar gets the same fraction scaled to the bottom panel's range: progress 30000 of
     * 120000 with a range of 1000 gives 250. A duration of 0 divides by 1 instead.
     */
    public void updateProgress(long progress, long duration) {
        if (bottomView != null) {
            bottomView.updateProgress(progress, duration);
            if (bottomProgressBar != null) {
                int prog = (int) ((float) progress /
                        (duration != 0 ? duration : 1) * bottomView.getProgressbarMaxRange());
                bottomProgressBar.setProgress(prog);
            }
        }
    }

    /**
     * Passes the finished flag and the remaining count straight to controllerListener.setMutedFor.
     */
    public void onCountdown2PlayEndNotify(boolean finished, int remaining) {
        logDebug("onCountdown2PlayEndNotify = " + remaining + " " + finished);
        if (controllerListener != null) {
            controllerListener.setMutedFor(finished, remaining);
        }
    }

    /**
     * Needs both the container and a selection view set through setSelectionView; all panels are
     * hidden before it is shown.
     */
    public void showSelectionView() {
        if (extraViewContainer != null && selectionView != null) {
            hideAllControls();

            extraViewContainer.setChildVisibility(selectionView, VISIBLE);
            PlayerStatistics.reportClickWithExtras(videoModel, "player_selection", null);
        }
    }

    /**
     * Passes videoModel.playerId to controllerListener.setSubtitle and reports player_share; needs
     * a listener and a valid model.
     */
    public void shareVideo() {
        if (controllerListener != null && !PlayerInfo.isInvalid(videoModel)) {
            controllerListener.setSubtitle(videoModel.playerId);
            PlayerStatistics.reportClickWithExtras(videoModel, "player_share", null);
        }
    }

    /**
     * A non-null view is stored, hidden and placed in the container at index 10, and the selection
     * button is shown. Passing null, or calling before the container exists, removes any stored
     * view and hides the button.
     */
    public void setSelectionView(View selectionView) {
        if (selectionView != null && extraViewContainer != null) {
            this.selectionView = selectionView;
            this.selectionView.setVisibility(GONE);

            extraViewContainer.placeView(this.selectionView, 10);
            if (bottomView != null) {
                bottomView.setSelectionBtnVisibility(true);
            }
        } else {
            if (this.selectionView != null && extraViewContainer != null) {
                extraViewContainer.removeView(this.selectionView);
                this.selectionView = null;
            }
            if (bottomView != null) {
                bottomView.setSelectionBtnVisibility(false);
            }
        }
    }

    public void setExtraTitleView(View extraTitleView) {
        if (topView != null) {
            topView.setExtraTitleView(extraTitleView);
        }
    }

    public void setSmallControllerView(ControllerSmallView controllerView) {
        smallControllerView = controllerView;
    }

    public void setSmallControllerTipView(ControllerSmallTipView tipView) {
        smallControllerTipView = tipView;
    }

    public void pausePlayback() {
        if (playerControlListener != null) {
            playerControlListener.pause();
        }
    }

    /**
     * Applies to the player's render view, not to this controller.
     */
    public void setPlayerKeepScreenOn(boolean isKeepScreenOn) {
        if (mediaPlayer != null && mediaPlayer.getRenderView() != null) {
            mediaPlayer.getRenderView().setKeepScreenOn(isKeepScreenOn);
        }
    }

    public void startPlayback() {
        if (playerControlListener != null) {
            playerControlListener.start();
        }
    }

    /**
     * Invokes the listener with the chosen clarity instead of storing one; it does nothing after
     * setClarityOptions has received fewer than two options.
     */
    public void setClarityListener(int clarity) {
        if (clarityListener != null) {
            clarityListener.onClaritySelected(clarity);
        }
    }

    /**
     * Runs the full state-3 path, including the state bookkeeping in onPlayerStateChanged.
     */
    public void switchToPlaying() {
        onPlayerStateChanged(3);
    }

    public void setClarityBtnText(int clarity) {
        if (bottomView != null) {
            bottomView.setClarityBtnText(clarity);
        }
    }

    private void logDebug(String text) {
        if (DEBUG) {
            PlayerLog.logTagged("KsControllerView", text);
        }
    }

    /**
     * Created lazily with a ControllerResumeAction listener; when the view has been detached, for
     * example by removeAllViews, it is reattached with a ControllerPauseAction listener instead.
     * Returns null until the container exists.
     */
    private BottomTipExtraView getBottomTipExtraView() {
        if (extraViewContainer != null) {
            if (bottomTipView == null) {
                bottomTipView = new BottomTipExtraView(getContext());
                bottomTipView.setVisibility(GONE);
                bottomTipView.setListener(new ControllerResumeAction(this));
                bottomTipView.attachTo(extraViewContainer);
            } else if (!bottomTipView.isAttached()) {
                bottomTipView.setListener(new ControllerPauseAction(this));
                bottomTipView.attachTo(extraViewContainer);
            }

            return bottomTipView;
        }

        return null;
    }

    /**
     * Returns null when DensityUtil.findPlayer finds no BelleNex, which makes onClickView ignore
     * the click.
     */
    private BelleNex getBelleNex() {
        View view = DensityUtil.findPlayer(this);
        if (view instanceof BelleNex) {
            return (BelleNex) view;
        }

        return null;
    }

    /**
     * Lazily created and placed at index 10, and placed again if removeAllViews has taken it out
     * of the container.
     */
    private SettingsExtraView getSettingsExtraView() {
        if (extraViewContainer != null) {
            if (settingsView == null) {
                settingsView = new SettingsExtraView(getContext());
                settingsView.setVisibility(GONE);
                extraViewContainer.placeView(settingsView, 10);
            } else if (!extraViewContainer.containsView(settingsView)) {
                extraViewContainer.placeView(settingsView, 10);
            }

            return settingsView;
        }

        return null;
    }

    /**
     * Same lazy creation and re-placement as the settings view, at index 10.
     */
    private ClarityExtraView getClarityExtraView() {
        if (extraViewContainer != null) {
            if (clarityView == null) {
                clarityView = new ClarityExtraView(getContext());
                clarityView.setVisibility(GONE);
                extraViewContainer.placeView(clarityView, 10);
            } else if (!extraViewContainer.containsView(clarityView)) {
                extraViewContainer.placeView(clarityView, 10);
            }

            return clarityView;
        }

        return null;
    }

    /**
     * Only the top and center panels receive the model; the other methods read it from videoModel.
     */
    public void setVideoModel(PlayerInfo model) {
        videoModel = model;
        if (topView != null) {
            topView.setVideoModel(model);
        }

        if (centerView != null) {
            centerView.setVideoModel(videoModel);
        }
    }

    /**
     * The clarity button and panel are offered only for two or more options. Example: a single
     * option calls setClarity(false, -1) and clears the listener, so setClarityListener has
     * nothing to call.
     */
    public void setClarityOptions(List<KsPlayerSettingsModel.BelleNexClarityMode> clarities,
                                  int selected, ClarityListener listener) {
        if (bottomView != null) {
            if (clarities != null && clarities.size() >= 2) {
                bottomView.setClarity(true, selected);
                clarityListener = listener;
                if (extraViewContainer != null) {
                    getClarityExtraView().setClarities(clarities, selected, new ClarityChangeHandler(this));
                }
            } else {
                bottomView.setClarity(false, -1);
                clarityListener = null;
            }
        }
    }

    /**
     * Vertical gestures are enabled exactly while a listener is set.
     */
    public void setTouchUpOrDownLisListener(TouchListener touchListener) {
        this.touchListener = touchListener;
        setVerticalEnabled(touchListener != null);
    }

    /**
     * Placed at index 1, below the panels placed at 10; a ControllerLockTask runs on this view
     * 5000 ms later.
     */
    public void showExtraStartView() {
        if (extraViewContainer != null && extraStartView != null) {
            extraViewContainer.placeView(extraStartView, 1);
            extraStartView.setVisibility(VISIBLE);
            postDelayed(new ControllerLockTask(this), 5000);
        }
    }

    /**
     * Whether or not the start view was present, the controller is moved to state 6 and then every
     * panel is hidden, so the paused panels do not stay on screen.
     */
    public void dismissExtraStartView() {
        if (extraViewContainer != null && extraStartView != null
                && extraViewContainer.containsView(extraStartView)) {
            extraViewContainer.removeView(extraStartView);
        }

        onPlayerStateChanged(6);
        hideAllControls();
    }

    /**
     * A null argument is ignored, so an extra start view, once set, cannot be cleared here.
     */
    public void setExtraStartView(View extraStartView) {
        if (extraStartView != null) {
            this.extraStartView = extraStartView;
        }
    }

    /**
     * Forwards the text to controllerListener.setDataSource; nothing is shown without a listener.
     */
    public void showToast(String text) {
        if (controllerListener != null) {
            controllerListener.setDataSource(text);
        }
    }

    /**
     * With isControllerShowing true, it toggles the in-view settings panel and reports type 1;
     * otherwise it hands the settings to controllerListener.applySettings and reports type 0. Both
     * paths need a valid model.
     */
    public void showSettingsPanel() {
        if (isControllerShowing()) {
            if (extraViewContainer != null) {
                SettingsExtraView extraView = getSettingsExtraView();
                if (extraView != null) {
                    if (extraView.isShown()) {
                        extraView.hide();
                    } else if (!PlayerInfo.isInvalid(videoModel)) {
                        hideAllControls();

                        extraView.show(videoModel.settings, new SpeedSettingListener(this));
                        extraViewContainer.setChildVisibility(extraView, VISIBLE);

                        // The container itself is made visible as well as the panel, since its own
                        // visibility may have been changed elsewhere.
                        extraViewContainer.setVisibility(VISIBLE);

                        PlayerStatistics.reportClick(videoModel, "player_menu", "type", "1");
                    }
                }
            }

        } else if (controllerListener != null && !PlayerInfo.isInvalid(videoModel)) {
            controllerListener.applySettings(videoModel.settings);
            PlayerStatistics.reportClick(videoModel, "player_menu", "type", "0");
        }
    }

    /**
     * Each getClarityExtraView call returns the same instance and re-places it if it was removed.
     * The panel opens on the player's current clarity, or -1 when there is no player.
     */
    public void toggleClarityPanel() {
        if (isControllerShowing() && extraViewContainer != null) {
            if (getClarityExtraView().isShown()) {
                getClarityExtraView().hide();
                extraViewContainer.setChildVisibility(getClarityExtraView(), GONE);
            } else {
                hideAllControls();
                getClarityExtraView().show(mediaPlayer == null ? -1 : mediaPlayer.getClarity());
                extraViewContainer.setChildVisibility(getClarityExtraView(), VISIBLE);
            }
        }
    }


    /**
     * Holds its owner weakly, so delayed auto-hide messages do not keep a discarded view alive; it
     * uses the looper of the thread that constructs the view.
     */
    public static class ControllerHandler extends Handler {

        public WeakReference<KsControllerView> ownerView;

        public ControllerHandler(KsControllerView owner) {
            ownerView = new WeakReference<>(owner);
        }

        /**
         * Only message 0 is handled, and panels are hidden only while the player is playing, so a
         * paused video keeps its controls.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            final KsControllerView owner = ownerView.get();
            if (owner != null && owner.mediaPlayer != null && msg.what == 0) {
                removeMessages(0);
                if (owner.mediaPlayer != null && owner.mediaPlayer.isPlaying()) {
                    owner.hideAllControls();
                }
            }
        }
    }

    /**
     * Receives vertical pans that the controller itself does not handle.
     */
    public interface TouchListener {
        void onTouchGesture(int state, float step, float deltaX, float deltaY);
    }

    public interface ClarityListener {
        void onClaritySelected(int clarity);
    }

    public interface ReplayListener {
        void onReplay();
    }

    /**
     * start and pause are called by double taps, by seekTo and by the state helpers.
     */
    public interface PlayerControlListener {
        void start();

        void pause();
    }

    public interface FullScreenListener {
        void onFullScreenChanged(boolean fullscreen);
    }
}
