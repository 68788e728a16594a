/*
 * Plays a slideshow of material images inside an ImageView by handing drawing to a SlideShowModel.
 * Slides added here go into a SlideAnimationGroup that the model uses as its preview animation,
 * with NormalAnimationGroup as the default set. While playing, each draw advances the model's time
 * by the wall-clock gap since the previous frame, reports progress to the optional listener and
 * schedules the next frame about 33 ms later.
 */
package com.baidu.baike.activity.video.view;

import android.content.Context;
import android.graphics.Canvas;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.baidu.baike.activity.video.material.MaterialItem;
import com.baidu.baike.video.animation.NormalAnimationGroup;
import com.baidu.baike.video.animation.PicAnimationGroupSet;
import com.baidu.baike.video.slide.SlideAnimationGroup;
import com.baidu.baike.video.slide.SlideInfo;

import java.util.Collection;
import java.util.List;

public class SlideShowImageView extends AppCompatImageView {

	private SlideShowModel model;


	private OnPlayProgressListener progressListener;
	private SlideAnimationGroup animationGroup;

	private Context context;

	boolean playing = false;
	/**
	 * 0 means no previous frame, so the next draw does not advance the model's time.
	 */
	long lastFrameTime = 0;

	public SlideShowImageView(Context context) {
		super(context);
		this.animationGroup = new SlideAnimationGroup();
		this.context = context;
		initModel();
	}

	public SlideShowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.animationGroup = new SlideAnimationGroup();
		this.context = context;
		initModel();
	}

	public SlideShowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.animationGroup = new SlideAnimationGroup();
		this.context = context;
		initModel();
	}

	public void addItem(final SlideInfo item) {
		animationGroup.addSlide(item);
	}

	public void addItem(int index, SlideInfo slideInfo) {
		animationGroup.insertSlide(index, slideInfo);
	}

	/**
	 * Without an index the items are inserted at position 0, ahead of existing slides.
	 */
	public void addItems(Collection<SlideInfo> items) {
		animationGroup.insertSlides(0, items);
	}

	public void addItems(int index, Collection<SlideInfo> items) {
		animationGroup.insertSlides(index, items);
	}

	public void removeItem(final SlideInfo slideInfo) {
		animationGroup.removeSlide(slideInfo);

	}

	public void removeItemAt(final int index) {
		animationGroup.removeSlideAt(index);
	}

	public SlideShowModel getSlideShowModel() {
		return model;
	}

	public void setOnPlayProgressListener(OnPlayProgressListener l) {
		progressListener = l;
	}

	/**
	 * Stops playback and clears lastFrameTime, so the time before the next play is not counted as
	 * elapsed.
	 */
	public void setProgress(int progress) {
		model.setProgress(progress);
		playing = false;
		lastFrameTime = 0;
		invalidate();
	}

	public boolean isPlaying() {
		return playing;
	}

	public void play() {
		// Only sets the flag; the first draw after this records the frame time without advancing,
		// and later draws advance.
		playing = true;
		invalidate();
	}

	public void pause() {
		playing = false;
		invalidate();
	}

	private void initModel() {
		model = new SlideShowModel();
		//设置默认动画
		model.setAnimationGroupSet(new NormalAnimationGroup());
		//设置用于预览的动画
		model.setPreviewGroup(animationGroup);
		model.setViewCallback(new SlideShowViewCallback(this));
	}

	public void setData(List<MaterialItem> pics) {
		model.setData(pics);
	}

	/**
	 * Unlike setProgress, this notifies the listener at once and leaves playback running.
	 */
	public void setCurrentTime(long time) {
		model.setCurrentTime(time);
		if (progressListener != null) {
			progressListener.onProgress(model.getProgress());
		}
		invalidate();
	}

	public long getCurrentTiem() {
		return model.getCurrentTime();
	}

	public void setPicAnimationGroupSet(PicAnimationGroupSet group) {
		model.setAnimationGroupSet(group);
		invalidate();
	}

	@Override protected void onDraw(Canvas canvas) {
		// With no slides the model still draws, but no next frame is scheduled, so playback does
		// not advance.
		if (model.getCount() == 0) {
			model.draw(canvas);
			return;
		}
		if (lastFrameTime != 0) {
			// At 2000 ms with the previous frame 33 ms ago, the model moves to 2033 ms.
			model.setCurrentTime(model.getCurrentTime() + System.currentTimeMillis() - lastFrameTime);
			if (progressListener != null) {
				progressListener.onProgress(model.getProgress());
			}
		}

		// A finished model draws its last state and schedules no further frames, ending the redraw
		// loop.
		if (model.isFinished()) {
			model.draw(canvas);
			return;
		}

		model.draw(canvas);

		// keep redrawing about every 33 ms while playing
		if (playing) {
			lastFrameTime = System.currentTimeMillis();
			postInvalidateDelayed(33);
		} else {
			lastFrameTime = 0;
		}
	}

	public interface OnPlayProgressListener {
		public void onProgress(int progress);
	}
}
