/*
 * A WebView that turns on default caching, automatic image loading, JavaScript and DOM storage,
 * and passes each scroll change to its context when that context implements IOnScrollChanged.
 */
package com.baidu.baike.lemma.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LemmaWebview extends WebView {
	private Context mContext;
	private static final String TAG = "LemmaWebview";

	public LemmaWebview(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		getSettings().setLoadsImagesAutomatically(true);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		
		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning false leaves every touch to the WebView's own handling.
				return false;
			}
		});
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		// The context is told before super runs, and contexts without the interface are skipped.
		if (mContext instanceof IOnScrollChanged) {
			((IOnScrollChanged) mContext).changeTip(x, y, oldX, oldY);
		}
		super.onScrollChanged(x, y, oldX, oldY);
	}

	public interface IOnScrollChanged {
		void changeTip(int x, int y, int oldx, int oldy);
	}
}
