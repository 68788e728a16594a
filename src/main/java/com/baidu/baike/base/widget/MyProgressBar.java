/*
 * Progress overlay inflated from a layout; its visibility changes are mirrored onto the inner
 * ProgressBar.
 */
package com.baidu.baike.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.baidu.baike.R;

public class MyProgressBar extends RelativeLayout {

	private ProgressBar progressBar;

	public MyProgressBar(Context context) {
		this(context, null);
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.my_progress_bar, this);
		//消费点击消息
		this.setClickable(true);
		progressBar = (ProgressBar) findViewById(R.id.progress);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Keeps the inner bar in step with the container, so hiding the overlay also hides the
		// bar.
		progressBar.setVisibility(visibility);
	}
}
