/*
 * Fades in each bitmap passed to setImageBitmap: the bitmap becomes the second layer of a
 * TransitionDrawable whose first layer is transparent, and the transition runs for
 * FADE_IN_TIME_MS.
 */
package com.baidu.baike.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Handles fetching an image from a URL as well as the life-cycle of the
 * associated request.
 */
public class FadeInNetworkImageView extends NetworkImageView {

	private static final int FADE_IN_TIME_MS = 220;

	public FadeInNetworkImageView(Context context) {
		super(context);
	}

	public FadeInNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FadeInNetworkImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		final TransitionDrawable td = new TransitionDrawable(new Drawable[] {
				new ColorDrawable(android.graphics.Color.TRANSPARENT),
				new BitmapDrawable(getContext().getResources(), bm) });
		setImageDrawable(td);
		// Started after setImageDrawable so the animated drawable is the one the view draws; over
		// 220 ms the image goes from fully transparent to opaque.
		td.startTransition(FADE_IN_TIME_MS);
	}
}
