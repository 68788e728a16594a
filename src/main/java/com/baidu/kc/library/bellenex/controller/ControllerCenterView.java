/*
 * Drives the centre overlay of the video player: a start button plus previous and next buttons
 * inside a playing container, and a separate replay button. The controller view pushes integer
 * state codes into onPlayerStateChanged, which chooses the visible group and the play icon. Clicks
 * flow the other way: the start button pauses or resumes through the controller view, forwards the
 * resulting state code back to it, and reports the click with PlayerStatistics, while prev, next
 * and replay delegate to the controller view. setVideoModel configures prev and next from the
 * model's media extra info.
 */
package com.baidu.kc.library.bellenex.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import player.core.VideoPlayer;
import app.player.media.R;
import app.player.model.PlayerInfo;
import app.player.stats.PlayerStatistics;

public class ControllerCenterView extends FrameLayout implements View.OnClickListener {
	public ImageView nextBtn;
	public ImageView prevBtn;
	public ImageView startBtn;
	public TextView replayBtn;
	public ViewGroup playingContainer;

	public KsControllerView controllerView;
	public VideoPlayer mediaPlayer;
	/**
	 * Passed to every PlayerStatistics report; it may be invalid, because setVideoModel stores it
	 * before checking it.
	 */
	public PlayerInfo videoModel;

	public ControllerCenterView(Context context) {
		this(context, null);
	}

	public ControllerCenterView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ControllerCenterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	// 根据播放状态切换中间层的显示
	public void onPlayerStateChanged(int statusCode) {

		// Codes without a case leave the views unchanged, and so does code 5, because hideOverlay
		// does nothing when its argument is false.
		switch (statusCode) {
			case 0:
				showIdleState();
				break;
			case 4:
				hideOverlay(true);
				break;
			case 2:
				showPlaying();
				break;
			case 3:
				showPlayState(true);
				break;
			case 6:
				showPlayState(false);
				break;
			case 7:
				showReplay();
				break;
			case 5:
				hideOverlay(false);
				break;
			default:
				break;
		}
	}

	public void setControllerView(KsControllerView controllerView) {
		this.controllerView = controllerView;
	}

	public void setMediaPlayer(VideoPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	public void setVideoModel(PlayerInfo videoModel) {
		this.videoModel = videoModel;
		// Prev and next are configured only for a valid model; otherwise they keep their previous
		// appearance.
		if (!PlayerInfo.isInvalid(videoModel)) {
			setPrevNextBtnVisibility(videoModel.media);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.start_btn) {
			// Without both a player and a controller, the click only resets the icon to the play
			// image.
			if (mediaPlayer == null || controllerView == null) {
				setPlayIcon(false);
			}
			else {
				// A playing player is paused, state 6 is forwarded and report value 0 is sent; a
				// player that is not playing resumes only when the controller reports state 6,
				// which forwards 3 with value 1; any other state ignores the click.
				if (mediaPlayer.isPlaying()) {
					if (controllerView != null) {
						controllerView.pausePlayback();
						setPlayerStateChanged(6);
						PlayerStatistics.reportClick(videoModel, "player_play",
								"will_play", "0");
					}

				} else if (6 == controllerView.getCurrentPlayingState()) {//暂停状态时，恢复播放
					if (controllerView != null) {
						controllerView.startPlayback();
						setPlayerStateChanged(3);
						PlayerStatistics.reportClick(videoModel, "player_play",
								"will_play", "1");
					}
				}
			}

		} else if (id == R.id.prev_btn) {
			if (controllerView != null) {
				controllerView.sendSecondaryMedia();

				PlayerStatistics.reportClickWithExtras(videoModel,
						"player_prev", null);
			}

		} else if (id == R.id.next_btn) {
			if (controllerView != null) {
				controllerView.showNextVideoTip();

				PlayerStatistics.reportClickWithExtras(videoModel,
						"player_next", null);
			}

		} else if (id == R.id.replay_btn) {
			if (controllerView != null) {
				controllerView.onReplayClicked();

				PlayerStatistics.reportClickWithExtras(videoModel,
						"player_replay", null);
			}

		}
	}


	private void init(Context context) {
		inflateViews(context);
	}

	private void inflateViews(Context context) {
		inflate(context, R.layout.layout_ks_player_controller_center_view, this);
		playingContainer = (ViewGroup) findViewById(R.id.playing_container);
		startBtn = (ImageView) findViewById(R.id.start_btn);
		prevBtn = (ImageView) findViewById(R.id.prev_btn);
		nextBtn = (ImageView) findViewById(R.id.next_btn);
		replayBtn = (TextView) findViewById(R.id.replay_btn);

		startBtn.setOnClickListener(this);
		prevBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		replayBtn.setOnClickListener(this);
	}

	private void setPlayIcon(boolean isPlaying) {
		startBtn.setImageResource(isPlaying ? R.drawable.video_icon_pause : R.drawable.video_icon_play);
	}

	private void showPlaying() {
		replayBtn.setVisibility(View.GONE);
		playingContainer.setVisibility(View.VISIBLE);
	}

	private void showReplay() {
		replayBtn.setVisibility(View.VISIBLE);
		playingContainer.setVisibility(View.GONE);
	}

	/**
	 * Unlike showPlaying, this also forces the start button visible and sets its icon.
	 */
	private void showPlayState(boolean isPlaying) {
		setPlayIcon(isPlaying);
		startBtn.setVisibility(View.VISIBLE);
		replayBtn.setVisibility(View.GONE);
		playingContainer.setVisibility(View.VISIBLE);
	}

	private void showIdleState() {
		setPlayIcon(false);
		replayBtn.setVisibility(View.GONE);
		playingContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Only a true argument changes anything, and it hides both the replay button and the playing
	 * group.
	 */
	private void hideOverlay(boolean finish) {
		if(finish){
			replayBtn.setVisibility(View.GONE);
			playingContainer.setVisibility(View.GONE);
		}
	}

	private void setPlayerStateChanged(int statusCode) {
		if (controllerView != null) {
			controllerView.onPlayerStateChanged(statusCode);
		}
	}

	private void setPrevNextBtnVisibility(PlayerInfo.ExtraInfo extraInfo) {
		// A null extra info leaves the buttons unchanged.
		if (extraInfo == null) {
			return;
		}

		// When enabled, both buttons are visible but each is clickable only when its field is
		// non-empty: prev depends on key and next on source, and each shows a disabled image
		// otherwise.
		if (extraInfo.enabled) {
			prevBtn.setVisibility(VISIBLE);
			nextBtn.setVisibility(VISIBLE);
			if (TextUtils.isEmpty(extraInfo.key)) {
				prevBtn.setClickable(false);
				prevBtn.setImageResource(R.drawable.video_icon_prev_disable);
			} else {
				prevBtn.setClickable(true);
				prevBtn.setImageResource(R.drawable.video_icon_prev);
			}

			if (TextUtils.isEmpty(extraInfo.source)) {
				nextBtn.setClickable(false);
				nextBtn.setImageResource(R.drawable.video_icon_next_disable);
			} else {
				nextBtn.setClickable(true);
				nextBtn.setImageResource(R.drawable.video_icon_next);
			}

		} else {
			// INVISIBLE rather than GONE keeps the buttons' layout space.
			prevBtn.setVisibility(INVISIBLE);
			nextBtn.setVisibility(INVISIBLE);
		}
	}
}
