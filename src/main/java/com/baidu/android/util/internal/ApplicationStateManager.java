/*
 * Declares the process-wide contract for connectivity state, change callbacks, the mobile proxy
 * and a registry of open activities that can all be finished together. One instance, an
 * ApplicationStateV2Impl built when the class loads, is shared through getInstance(), and init
 * must hand it the Application first.
 */
package com.baidu.android.util.internal;

import android.app.Activity;
import android.app.Application;

import com.baidu.android.util.Callback;

import java.net.Proxy;

/**
 * Tracks wifi and internet connectivity and the application's activities.
 */
public abstract class ApplicationStateManager {
	
	/**
	 * Built during class initialization and never reassigned here, so getInstance() returns the
	 * same non-null object on every call.
	 */
	private static ApplicationStateManager instance = new ApplicationStateV2Impl();

	public static ApplicationStateManager getInstance() {
		return instance;
	}
	
	public abstract void init(Application app);
	
	public abstract boolean isWifiConnected();

	public abstract boolean isInternetConnected();
	
	public abstract void addWifiCallback(Callback<Boolean> callback);

	public abstract boolean removeWifiCallback(Callback<Boolean> callback);

	public abstract Proxy getProxy();

	public abstract void addConnectedCallback(Callback<Boolean> callback);

	public abstract boolean removeConnectedCallback(Callback<Boolean> callback);
	
	/**
	 * set top activity for image set
	 * @param activity
	 */
	public abstract void setTopActivity(Activity activity);

	public abstract void exit();

	public abstract void addActivity(Activity activity);

	public abstract Activity removeActivity(Activity activity);
}
