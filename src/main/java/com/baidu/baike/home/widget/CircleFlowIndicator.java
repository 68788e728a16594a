/*
 * Draws page dots for a ViewFlow: one inactive circle per view (three while no flow is attached)
 * and an active circle that slides with the flow's horizontal scroll. setViewFlow attaches the
 * flow. onScrolled stores the scroll offset and flow width, and onDraw turns them into the active
 * circle's position. Each scroll also shows the view again and restarts a FadeTimer countdown.
 * When the countdown runs out, a fade-out animation plays and onAnimationEnd hides the view.
 */
package com.baidu.baike.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.baidu.baike.ToolbarStyleable;
import com.baidu.baike.more.FirstGuideActivity;

public class CircleFlowIndicator extends View implements Animation.AnimationListener, com.baidu.baike.home.widget.FlowIndicator {

	/**
	 * Countdown length in ticks of about one millisecond each; 0, the default, stops resetTimer
	 * from ever starting a fade.
	 */
	int fadeOutTime = 0;

	public Animation.AnimationListener animationListener = this;
	Animation animation;

	private ViewFlow viewFlow;

	private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);

	private static final int STYLE_STROKE = 0;

	private static final int STYLE_FILL = 1;

	private Context mContext;

	private boolean mCentered = false;

	private float radius = 4;
	private float spacing = 8;

	/**
	 * Last scroll offset and flow width, read by onDraw; a flowWidth of 0 keeps the active circle
	 * on the first slot.
	 */
	private int currentScroll = 0;
	private int flowWidth = 0;

	public CircleFlowIndicator(Context context) {
		super(context);
		this.mContext = context;
		initColors(Color.WHITE, Color.WHITE, STYLE_FILL, STYLE_STROKE);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		// Attributes are read by fixed index. The int stored as centered is what initColors
		// receives as the paint style, and radius and spacing fall back to 8dp and 15dp.
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, ToolbarStyleable.attrs);

		final int def = Color.parseColor("#588eef");
		final int defStroke = Color.parseColor("#0940a3");

		int centered = typedArray.getInt(7, STYLE_FILL);

		int fillColor = typedArray.getColor(0, def);

		int strokeWidth = typedArray.getInt(6, STYLE_STROKE);

		int strokeColor = typedArray.getColor(1, defStroke);

		radius = typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, context.getResources().getDisplayMetrics()));
		spacing = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, context.getResources().getDisplayMetrics()));

		fadeOutTime = typedArray.getInt(5, 0);
		mCentered = typedArray.getBoolean(4, false);

		initColors(fillColor, strokeColor, centered, strokeWidth);
	}

	/**
	 * Style 1 fills both paints and style 0 strokes both; any other value strokes the inactive
	 * circles but fills the active one.
	 */
	private void initColors(int activeColor, int inactiveColor, int style, int stroke) {
		switch (style) {
		case STYLE_FILL:
			mPaintInactive.setStyle(Paint.Style.FILL);
			break;
		case STYLE_STROKE:
		default:
			mPaintInactive.setStyle(Paint.Style.STROKE);
			break;
		}

		mPaintInactive.setColor(inactiveColor);

		switch (style) {
		case STYLE_STROKE:
			mPaintActive.setStyle(Paint.Style.STROKE);
			break;
		case STYLE_FILL:
		default:
			mPaintActive.setStyle(Paint.Style.FILL);
			break;
		}

		mPaintActive.setColor(activeColor);
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// Unless the height is fixed, it is one diameter plus padding and a spare pixel, e.g.
			// 17 for radius 8 without padding, capped by an AT_MOST limit.
			result = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 1);

			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}

		return result;
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			int count = 3;
			if (viewFlow != null) {
				count = viewFlow.getViewsCount();
			}
			// Example without a flow: three circles of radius 8 with spacing 15 need 48 + 30 + 1 =
			// 79 pixels plus padding.
			result = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * radius) + (count - 1) * spacing + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	/**
	 * A finished task is replaced rather than rerun, since an AsyncTask instance can only be
	 * executed once.
	 */
	private FadeTimer timer;

	// Counts up to fadeOutTime milliseconds, then fades the indicator out.
	class FadeTimer extends AsyncTask<Void, Void, Void> {
		private int timer = 0;
		volatile boolean _run = true;

		public void resetTimer() {
			timer = 0;
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Each tick is taken under the task's own lock, the same lock resetTimer holds while
			// it checks _run and zeroes the counter.
			while (_run) {
				try {
					Thread.sleep(1L);
					synchronized (this) {
						timer++;
						if (timer == fadeOutTime) {
							_run = false;
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread once the background loop has stopped.
			animation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
			animation.setAnimationListener(animationListener);
			startAnimation(animation);
		}
	}

	/**
	 * A running countdown is zeroed in place; an absent or finished one is replaced by a new task.
	 */
	private void resetTimer() {
		if (fadeOutTime > 0) {
			boolean restarted = false;
			if (timer != null) {
				synchronized (timer) {
					if (timer._run) {
						timer.resetTimer();
						restarted = true;
					}
				}
			}
			if (!restarted) {
				timer = new FadeTimer();
				timer.execute();
			}
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int count = 3;
		if (viewFlow != null) {
			count = viewFlow.getViewsCount();
		}

		final float diameter = 2 * radius;
		final float circleSeparation = spacing + diameter;
		int leftPadding = getPaddingLeft();

		for (int iLoop = 0; iLoop < count; iLoop++) {
			canvas.drawCircle(leftPadding + radius + iLoop * circleSeparation, getPaddingTop() + radius, radius, mPaintInactive);
		}

		float leftOffset = 0;
		if (flowWidth != 0) {
			// One flow width of scroll moves one circle slot: with flowWidth 480, radius 8 and
			// spacing 15, a scroll of 960 gives 960*31/480 = 62, the centre of the third circle.
			leftOffset = (currentScroll * (radius * 2 + spacing)) / flowWidth;
		}
		canvas.drawCircle(leftOffset + (leftPadding + radius), getPaddingTop() + radius, radius, mPaintActive);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		// The context must be a FirstGuideActivity, or the cast below throws ClassCastException.
		// setViewFlow must already have run, because the flow's width is read here.
		Log.i("View", h + "-" + v + "-" + oldh + "-" + oldv);
		((FirstGuideActivity) mContext).scrollBackground(h);
		setVisibility(View.VISIBLE);
		resetTimer();
		currentScroll = h;
		flowWidth = viewFlow.getWidth();
		invalidate();
	}

	public void setFillColor(int color) {
		mPaintActive.setColor(color);
		invalidate();
	}

	public void setStrokeColor(int color) {
		mPaintInactive.setColor(color);
		invalidate();
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		resetTimer();
		viewFlow = view;
		// The width may still be 0 before layout; the active circle then stays on the first slot
		// until a scroll arrives.
		flowWidth = viewFlow.getWidth();
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
	}
}
