/*
 * Application whose low-memory handler clears everything held by the shared ImageUtil instance
 * before passing the event on; its uncaught-exception method does nothing.
 */
package com.baidu.android.util;

import android.app.Application;

import com.baidu.android.util.internal.ImageUtil;

public class BaseApplication extends Application implements Thread.UncaughtExceptionHandler {

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
	}
	
	@Override
	public void onLowMemory() {
		ImageUtil.getInstance().clearAll();
		super.onLowMemory();
	}
}
