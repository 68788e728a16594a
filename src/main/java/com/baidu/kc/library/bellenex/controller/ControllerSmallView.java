/*
 * Drives a compact player bar with a title, a hint, a play button, a close button and a circular
 * auto-play progress. Collaborators are injected through setters: the video model supplies title
 * and hint text, and the player and KsControllerView handle play and pause. The release callback
 * and PlayerControl receive the next and close clicks. Integer player events arrive in
 * onPlayerEvent and pick the button icon, while updateProgressState switches the bar between
 * normal mode and an auto-play countdown mode. The progressShown flag is shared by all of these:
 * while it is true the play button shows the next icon, and a click goes to the auto-play listener
 * instead of the player.
 */
package com.baidu.kc.library.bellenex.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.kc.library.bellenex.widget.CircularProgressBar;

import app.player.AppResourceIds;
import player.control.PlayerControl;
import player.control.ReleaseCallback;
import app.player.model.PlayerInfo;
import app.player.stats.PlayerStatistics;
import player.core.VideoPlayer;

public class ControllerSmallView extends LinearLayout implements View.OnClickListener {
    /**
     * True while countdown mode is on after the latest updateProgressState call; lastProgressShown
     * keeps the previous value so the views are rewritten only when it flips.
     */
    public boolean progressShown;
    public boolean lastProgressShown;
    public ReleaseCallback autoPlayListener;

    public TextView titleText;
    public TextView hintText;
    public ImageView playButton;
    public ImageView closeButton;
    public CircularProgressBar autoPlayProgress;
    public KsControllerView controllerView;
    public PlayerControl playerControllerListener;
    public VideoPlayer mediaPlayer;
    public PlayerInfo videoModel;

    public ControllerSmallView(Context context) {
        this(context, null);
    }

    public ControllerSmallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerSmallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        inflate(context, AppResourceIds.Layout2.layout_ks_player_controller_small_view, this);

        bindViews();
    }

    private void bindViews() {
        titleText = findViewById(AppResourceIds.Id.small_title_tv);
        hintText = findViewById(AppResourceIds.Id.small_hint_tv);
        playButton = findViewById(AppResourceIds.Id.small_play_btn);
        closeButton = findViewById(AppResourceIds.Id.small_close_btn);
        autoPlayProgress = findViewById(AppResourceIds.Id.small_auto_play_progressbar);

        playButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * progressShown is cleared first. It is set again only when active is true, the model is valid
     * with a ready state, its errorCode field is positive and computeProgressRatio returns a
     * ratio. For example, cur 2000, total 5000 and errorCode 5000 give (5000 - 2000) / 5000 = 0.6
     * on the circular bar.
     */
    public void updateProgressState(boolean active, long cur, long total) {
        if (active) {
            progressShown = false;
            if (!PlayerInfo.isInvalid(videoModel) && videoModel.state != null && videoModel.state.isReady()) {
                int duration = videoModel.state.errorCode;
                if (duration > 0) {
                    float percent = computeProgressRatio(cur, total, duration);
                    if (percent != -1) {
                        progressShown = true;
                        autoPlayProgress.setProgress(percent);
                    }
                }
            }
        } else {
            progressShown = false;
        }
        // Icons, visibility and texts change only on a transition, so repeated calls with the same
        // outcome just update the bar's value.
        if (lastProgressShown != progressShown) {
            if (progressShown) {
                playButton.setImageResource(AppResourceIds.Drawables.video_icon_small_next);
                autoPlayProgress.setVisibility(VISIBLE);
                // videoModel.state is read here without a fresh check, because this branch is
                // reached only after the check above passed in the same call.
                setTitleAndHint(videoModel.state.errorMessage,
                    getResources().getString(AppResourceIds.StringIds.vv_small_tip_waiting));
            } else {
                // Leaving countdown mode restores the pause icon and, for a valid model, shows its
                // title and quality text.
                refreshPlayButton(true);
                autoPlayProgress.setVisibility(GONE);
                if (!PlayerInfo.isInvalid(videoModel)) {
                    setTitleAndHint(videoModel.title, videoModel.quality);
                }
            }
            lastProgressShown = progressShown;
        }
    }

    /**
     * When the flag is true and no countdown is shown, the button gets a disabled pause icon and
     * stops taking clicks; otherwise it shows the normal icon through updatePlayIcon(true).
     */
    private void syncPlayIcon(boolean bState2IsSame) {
        if (bState2IsSame && !progressShown) {
            playButton.setImageResource(AppResourceIds.Drawables.video_icon_small_pause_disable);
            playButton.setClickable(false);
        } else {
            updatePlayIcon(true);
        }
    }

    private void refreshPlayButton(boolean playing) {
        updatePlayIcon(playing);
    }

    /**
     * The countdown check comes first, so the playing flag is ignored while progressShown is true.
     * The button is made clickable again on either path.
     */
    private void updatePlayIcon(boolean playing) {
        if (progressShown) {
            playButton.setImageResource(AppResourceIds.Drawables.video_icon_small_next);
        } else {
            playButton.setImageResource(playing ? AppResourceIds.Drawables.video_icon_small_pause :
                    AppResourceIds.Drawables.video_icon_small_play);
        }
        playButton.setClickable(true);
    }

    /**
     * Order matters here. With the countdown off, the icon ends as play. If the countdown was on,
     * updatePlayIcon first draws the next icon, then updateProgressState sees the transition and
     * swaps it for the pause icon.
     */
    private void resetState() {
        updatePlayIcon(false);
        updateProgressState(false, 0, 0);
    }

    private void showPlayDisabled() {
        playButton.setImageResource(AppResourceIds.Drawables.video_icon_small_play_disable);
        playButton.setClickable(false);
        updateProgressState(false, 0, 0);
    }

    private void showPlayDisabledIdle() {
        playButton.setImageResource(AppResourceIds.Drawables.video_icon_small_play_disable);
        playButton.setClickable(false);
        updateProgressState(false, 0, 0);
    }

    /**
     * The replay hint is written only when the model has no ready state; otherwise the early
     * return leaves the hint text untouched.
     */
    private void showReplayState() {
        playButton.setImageResource(AppResourceIds.Drawables.video_icon_small_replay);
        playButton.setClickable(true);

        if (!PlayerInfo.isInvalid(videoModel) && videoModel.state != null && videoModel.state.isReady()) {
            return;
        }

        hintText.setText(AppResourceIds.StringIds.vv_replay);
        hintText.setVisibility(VISIBLE);
    }

    // Returns (total - cur) / duration when it lies within [0, 1], otherwise -1.
    private float computeProgressRatio(long cur, long total, int duration) {
        // These three conditions keep the remaining amount, total - cur, positive. The range check
        // then rejects ratios above 1, for example cur 1000, total 9000 and duration 5000 give
        // 1.6, so -1 is returned.
        if (total > 0 && cur > 0 && total > cur) {
            float percent = (total - cur) / ((float) duration);
            if (percent >= 0f && percent <= 1) {
                return percent;
            }
        }
        return -1;
    }

    /**
     * A null or empty hint hides the hint view; otherwise the trimmed text is shown.
     */
    private void setTitleAndHint(String title, String hint) {
        titleText.setText(title);
        if (!TextUtils.isEmpty(hint)) {
            hintText.setText(hint.trim());
            hintText.setVisibility(VISIBLE);
        } else {
            hintText.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In countdown mode the play button acts as a next control and only calls the auto-play
        // listener, leaving the player untouched.
        if (id == AppResourceIds.Id.small_play_btn) {
            if (!progressShown) {
                // Without a player or a controller there is nothing to drive, so the button just
                // shows the play icon.
                if (mediaPlayer == null || controllerView == null) {
                    updatePlayIcon(false);
                    return;
                } else if (mediaPlayer.isPlaying()) {
                    if (controllerView != null) {
                        controllerView.pausePlayback();
                        controllerView.onPlayerStateChanged(6);
                        /* 小屏播放数据统计,0 点击暂停视频 */
                        PlayerStatistics.reportClick(videoModel, "player_small_play", "will_play", "0");
                        return;
                    }
                }
                // Otherwise the controller's current state picks the action: 6 starts playback and
                // passes code 3, 7 asks for a replay, and any other value does nothing.
                if (6 == controllerView.getCurrentPlayingState()) {
                    if (controllerView != null) {
                        controllerView.startPlayback();
                        controllerView.onPlayerStateChanged(3);
                    }
                    /* 小屏播放数据统计,1 点击播放视频 */
                    PlayerStatistics.reportClick(videoModel, "player_small_play", "will_play", "1");
                } else if (7 == controllerView.getCurrentPlayingState()) {
                    if (controllerView != null) {
                        controllerView.onReplayClicked();
                        /* 小屏播放数据统计,点击重播视频 */
                        PlayerStatistics.reportClickWithExtras(videoModel, "player_small_replay", null);
                    }
                }
            } else {
                if (autoPlayListener != null) {
                    autoPlayListener.onRelease();
                }
            }
        } else if (id == AppResourceIds.Id.small_close_btn) {
            if (playerControllerListener != null) {
                playerControllerListener.pause();
                PlayerStatistics.reportClickWithExtras(videoModel, "player_small_close", null);
            }
        }
    }

    /**
     * Maps integer player events to button states. 0 resets, 2 and 8 disable the button and end
     * the countdown, 3 shows the pause icon and 6 the play icon. 4 and 5 go through syncPlayIcon,
     * 7 shows replay, and other codes are ignored.
     */
    public void onPlayerEvent(int eventCode) {
        switch (eventCode) {
            case 0:
                resetState();
                break;
            case 2:
                showPlayDisabled();
                break;
            case 3:
                refreshPlayButton(true);
                break;
            case 4:
                syncPlayIcon(true);
                break;
            case 5:
                syncPlayIcon(false);
                break;
            case 6:
                refreshPlayButton(false);
                break;
            case 7:
                showReplayState();
                break;
            case 8:
                showPlayDisabledIdle();
                break;
            default:
                break;
        }
    }

    public void setAutoPlayListener(ReleaseCallback autoPlayListener) {
        this.autoPlayListener = autoPlayListener;
    }

    public void setControllerView(KsControllerView controllerView) {
        this.controllerView = controllerView;
    }

    public void setMediaPlayer(VideoPlayer mPlayer) {
        this.mediaPlayer = mPlayer;
    }

    public void setPlayerControllerListener(PlayerControl playerControllerListener) {
        this.playerControllerListener = playerControllerListener;
    }

    /**
     * A valid model shows its title and quality right away; an invalid one is stored but leaves
     * the current texts in place.
     */
    public void setVideoModel(PlayerInfo videoModel) {
        this.videoModel = videoModel;
        if (!PlayerInfo.isInvalid(videoModel)) {
            setTitleAndHint(videoModel.title, videoModel.quality);
        }
    }
}
