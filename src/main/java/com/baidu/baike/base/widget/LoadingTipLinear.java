/*
 * Loading panel inflated from a layout that shows a message and posts a delayed message to its
 * handler when it becomes visible. setVisibility resets the text and sets tipState to 1. It posts
 * message 1 after 500 ms on VISIBLE and drops it on GONE or INVISIBLE; detaching drops any pending
 * message 0 to 2 and hides the panel.
 */
package com.baidu.baike.base.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.baike.R;

public class LoadingTipLinear extends LinearLayout {

	Context context;
	TextView messageView;
	int tipState;

	Handler tipHandler = new LoadingTipHandler(this);


	public LoadingTipLinear(Context context, AttributeSet attr) {
		super(context, attr);
		inflate(context, R.layout.loading_progress, this);
		setBackgroundResource(R.drawable.bg_loading_progress);
		this.context = context;
		tipState = 0;
		messageView = (TextView) findViewById(R.id.msg);
	}

	@Override
	//onDetachedFromWindow时取消消息并隐藏
	protected void onDetachedFromWindow() {
		// Clears message codes 0, 1 and 2 so none reaches the handler after the view leaves the
		// window.
		for (int i = 0; i < 3; i++) {
			if (tipHandler.hasMessages(i)) {
				tipHandler.removeMessages(i);
			}
		}
		setVisibility(View.GONE);
		super.onDetachedFromWindow();
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		tipState = 1;
		messageView.setText(R.string.loading_progress);
		switch (visibility) {
		case View.GONE:
		case View.INVISIBLE:
			if (tipHandler.hasMessages(tipState)) {
				tipHandler.removeMessages(tipState);
			}
			break;
		case View.VISIBLE:
			tipHandler.sendEmptyMessageDelayed(tipState, 500);
			break;
		default:
			break;
		}
	}

}
