/*
 * Drives the bottom bar of a video player controller: the seek bar, the current and total time
 * labels, and the fullscreen, clarity and selection buttons. The host injects the VideoPlayer,
 * KsControllerView and TipScheduler through setters, then feeds the playback position and buffer
 * percent into updateProgress and setSecProgress. While the user drags the seek bar, the tracking
 * flag blocks those updates and the TipScheduler is cancelled. On release, the nested
 * SeekBarListener converts the bar position to milliseconds, seeks the player, and may restart
 * playback through the controller view. Button clicks are forwarded to the controller view and
 * depend on its isLocked state.
 */
package com.baidu.kc.library.bellenex.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import player.core.VideoPlayer;
import app.player.media.R;
import app.player.clarity.ClarityHelper;
import app.player.clarity.DensityUtil;
import app.player.clarity.PlayTypes;
import app.player.media.clarity.ScreenState;
import player.overlay.tips.TipScheduler;

import com.baidu.kc.library.bellenex.widget.KsSeekBar;

public class ControllerBottomView extends LinearLayout implements
		View.OnClickListener {

	public ImageView fullscreenBtn;
	public TextView currentTimeTv;
	public TextView totalTimeTv;
	public TextView selectionTv;
	public TextView clarityTv;
	public KsSeekBar progressSeekBar;
	/**
	 * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, updateProgress
	 * returns early so player ticks do not fight the user's drag.
	 */
	public boolean tracking;
	/**
	 * Remembered requests for the clarity and selection buttons, so setControlsVisible can apply
	 * them again later.
	 */
	public boolean clarityVisible;
	public boolean selectionVisible;

	/**
	 * Created during field initialisation, before the constructor body runs, so it already exists
	 * when inflateViews attaches it to the seek bar.
	 */
	public SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

	public VideoPlayer mediaPlayer;
	public KsControllerView controllerView;
	public TipScheduler playingTimeWatcher;
	/**
	 * Seek bar scale read from an integer resource; every conversion between milliseconds or
	 * buffer percent and bar units multiplies or divides by it.
	 */
	public long progressbarMaxRange;
	/**
	 * Last duration written to totalTimeTv, so the label is reformatted only when the duration
	 * changes.
	 */
	public long totalDuration;

	public ControllerBottomView(Context context) {
		this(context, null);
	}

	public ControllerBottomView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ControllerBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		progressbarMaxRange = getResources().getInteger(R.integer.progressbar_max_range);
		init(context);
	}

	/**
	 * 更新播放进度条
	 * @param position in millisecond
	 * @param duration in millisecond
	 * @return 返回播放进度
	 */
	public long updateProgress(long position, long duration) {
		// Returns 0 instead of the position when no player is attached or the user is dragging,
		// and leaves the bar and labels untouched.
		if (mediaPlayer == null || tracking) {
			return 0L;
		}

		//更新播放进度
		int progress = (int) ((float) position / (duration == 0 ? 1 : duration) * progressbarMaxRange);
		if (progressSeekBar != null) {
			progressSeekBar.setProgress(progress);
		}

		//更新视频时间进度
		if (currentTimeTv != null) {
			currentTimeTv.setText(DensityUtil.formatTime(position));
		}
		if (totalDuration != duration && totalTimeTv != null) {
			totalTimeTv.setText(DensityUtil.formatTime(duration));
			totalDuration = duration;
		}

		return position;
	}

	/**
	 * 重置进度条
	 */
	public void resetProgress() {
		if (progressSeekBar != null) {
			progressSeekBar.setProgress(0);
		}
	}

	/**
	 * 同步视频缓存进度
	 */
	public void setSecProgress(int second) {
		if (mediaPlayer == null) {
			return;
		}

		// The argument is treated as a buffered percentage: 50 with a range of 1000 gives 500.
		int progress = (int) (second / 100f * progressbarMaxRange) ;
		if (progressSeekBar != null) {
			progressSeekBar.setSecondaryProgress(progress);
		}
	}

	/**
	 * 重置进度跟踪
	 */
	public void resetTracking() {
		// Only asks the time watcher to resume, and onTrackingChanged still requires tracking to
		// be false.
		onTrackingChanged(false);
	}

	/**
	 * 显示/隐藏视频切换、全屏等按钮
	 */
	public void setControlsVisible(boolean visible) {
		// A true argument hides the fullscreen button and shows clarity and selection only if
		// their remembered flags are set; false shows fullscreen and hides both text buttons
		// regardless of the flags.
		if(visible){
			fullscreenBtn.setVisibility(View.GONE);
			clarityTv.setVisibility(clarityVisible ? View.VISIBLE : View.GONE);
			selectionTv.setVisibility(selectionVisible ? View.VISIBLE : View.GONE);
		} else {
			fullscreenBtn.setVisibility(View.VISIBLE);
			clarityTv.setVisibility(View.GONE);
			selectionTv.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置清晰度按钮文字
	 */
	public void setClarityBtnText(int clarityIndex) {
		clarityTv.setText(ClarityHelper.getClarityLabel(getContext(), clarityIndex));
	}

	public void setClarity(boolean clarityVisible, int clarityIndex) {
		this.clarityVisible = clarityVisible;
		setClarityBtnText(clarityIndex);
		// Shown only in fullscreen; outside fullscreen the flag is still stored for
		// setControlsVisible.
		clarityTv.setVisibility(ScreenState.isFullScreen() && clarityVisible ? View.VISIBLE
				: View.GONE);
	}

	public void setSelectionBtnVisibility(boolean visible) {
		selectionVisible = visible;
		selectionTv.setVisibility(ScreenState.isFullScreen() && visible ? View.VISIBLE
				: View.GONE);
	}

	public void setFullscreenBtnVisibility(boolean visible) {
		fullscreenBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * 获取进度条的最大范围
	 */
	public long getProgressbarMaxRange() {
		return progressbarMaxRange;
	}

	public void setMediaPlayer(VideoPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	public void setControllerView(KsControllerView controllerView) {
		this.controllerView = controllerView;
	}

	public void setPlayingTimeWatcher(TipScheduler playingTimeWatcher) {
		this.playingTimeWatcher = playingTimeWatcher;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The fullscreen button passes the negation of isLocked() to setFullScreenMode, while the
		// clarity and selection buttons act only when isLocked() is true.
		if (id == R.id.fullscreen_btn) {
			if (controllerView != null) {
				if(controllerView.isLocked()){
					controllerView.setFullScreenMode(false);
				} else {
					controllerView.setFullScreenMode(true);
				}
			}

		} else if (id == R.id.clarity_tv) {
			if (controllerView != null && controllerView.isLocked()) {
				controllerView.toggleClarityPanel();
			}

		}else if (id == R.id.selection_tv) {
			if (controllerView != null && controllerView.isLocked()) {
				controllerView.showSelectionView();
			}

		}
	}

	private void init(Context context) {
		inflateViews(context);
	}

	private void inflateViews(Context context) {
		inflate(context, R.layout.layout_ks_player_controller_bottom_view, this);
		currentTimeTv = (TextView) findViewById(R.id.current_time_tv);
		progressSeekBar = (KsSeekBar) findViewById(R.id.progress_skb);
		totalTimeTv = (TextView) findViewById(R.id.total_time_tv);
		fullscreenBtn = (ImageView) findViewById(R.id.fullscreen_btn);
		clarityTv = (TextView) findViewById(R.id.clarity_tv);
		selectionTv = (TextView) findViewById(R.id.selection_tv);

		progressSeekBar.setOnSeekBarChangeListener(seekListener);
		fullscreenBtn.setOnClickListener(this);
		clarityTv.setOnClickListener(this);
		selectionTv.setOnClickListener(this);
	}

	/**
	 * Private, but called from the nested SeekBarListener after it restarts playback.
	 */
	private void setPlayerStateChanged(int statusCode){
		if(controllerView!= null){
			controllerView.onPlayerStateChanged(statusCode);	// 直接转发播放器转态
		}
	}

	public static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

		public final ControllerBottomView owner;

		public SeekBarListener(ControllerBottomView owner) {
			this.owner = owner;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
			// Ignores programmatic changes, such as those from updateProgress, and reacts only to
			// user drags.
			if (owner.mediaPlayer == null || !fromUser) {
				return;
			}

			long duration = owner.mediaPlayer.getDuration();
			// Converts bar units back to milliseconds for the label and the seek tip; for example,
			// 250 of 1000 on a 120000 ms video gives 30000.
			long progress = (long) ((float) duration * p / owner.progressbarMaxRange);
			if (owner.currentTimeTv != null) {
				owner.currentTimeTv.setText(DensityUtil.formatTime(progress));
			}

			if ( owner.controllerView != null) {
				owner.controllerView.showSeekTip(progress);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Sets tracking before calling onTrackingChanged, so progress updates stop at once and
			// the watcher is cancelled.
			owner.tracking = true;
			owner.onTrackingChanged(true);
			if (owner.controllerView != null) {
				owner.controllerView.setSeekingMode(true);
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Clears tracking first, and seeking mode is switched off on every path, including
			// when no player is attached.
			owner.tracking = false;
			if (owner.mediaPlayer == null) {
				if (owner.controllerView != null) {
					owner.controllerView.setSeekingMode(false);
				}
				return;
			}
			long duration = owner.mediaPlayer.getDuration();
			int seekTo = (int)((float) seekBar.getProgress() / owner.progressbarMaxRange * duration);

			// 不跳到距结尾不足3秒的位置
			long duration_reserve = duration - seekTo;
			// Clamps targets that fall within 3000 ms of the end: duration 100000 with target
			// 98500 leaves 1500, so the player seeks to 97000; a clip shorter than 3000 ms seeks
			// to 0.
			int deal_duration = duration_reserve < 3000L ? (int) Math.max(0L, duration -  3000L) : seekTo;
			owner.mediaPlayer.seekTo(deal_duration);	// 移动到指定时间继续播放
			// Playback restarts and state 3 is forwarded only when the player is not playing and
			// PlayTypes.isRestricted accepts the controller's current state.
			if (!owner.mediaPlayer.isPlaying() && owner.controllerView != null
					&& PlayTypes.isRestricted( owner.controllerView.getCurrentPlayingState() )) {
				owner.controllerView.startPlayback();
				owner.setPlayerStateChanged(3);
			}

			if (owner.controllerView != null) {
				owner.controllerView.setSeekingMode(false);
			}
		}
	}

	/**
	 * A true argument cancels the watcher; false requests an update only when no drag is in
	 * progress.
	 */
	private void onTrackingChanged(boolean show) {
		if (playingTimeWatcher != null) {
			if (show) {
				playingTimeWatcher.cancelUpdate();
			} else if (!tracking) {
				playingTimeWatcher.requestUpdate();
			}
		}
	}
}
