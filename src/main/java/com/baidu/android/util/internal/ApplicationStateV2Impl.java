/*
 * Keeps connectivity flags that are refreshed from the ConnectivityManager's active network by a
 * broadcast receiver. The receiver is registered lazily, on the first connectivity query or
 * callback registration. resetNetwork reads the active network and passes the result to
 * networkChange, which fires the connected and wifi callbacks only when those flags flip. The
 * proxy is read from the preferred-APN content provider on demand, cached, and cleared on every
 * connectivity broadcast. Activities are kept by identity hash so exit and closeActivity can
 * finish them. init must run before any call that reaches initNetworkReceiver or getProxy, because
 * both use the stored Application.
 */
package com.baidu.android.util.internal;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.baidu.android.util.Callback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplicationStateV2Impl extends ApplicationStateManager {
	
	private Application application;
	
	private int networkType;
	private int networkSubtype;
	private boolean connected;
	private boolean wifiConnected;
	
	/**
	 * A one-element array lets a cached null (no proxy) be told apart from "not looked up yet",
	 * which is the null array itself.
	 */
	private Proxy[] proxy;
	private List<Callback<Boolean>> wifiCallbacks = new ArrayList<Callback<Boolean>>();
	private List<Callback<Boolean>> connectedCallbacks = new ArrayList<Callback<Boolean>>();
	/**
	 * Double-checked together with networkInitLock so the receiver is registered once; it is set
	 * only after the first resetNetwork has seeded the flags.
	 */
	private boolean networkReceiverInitFlag;
	private Object networkInitLock = new Object(); 
	private Activity top;
	
	/**
	 * Keys are System.identityHashCode values, so an activity is found by identity rather than by
	 * equals().
	 */
	private WeakHashMap<Integer, Activity> activityMap = new WeakHashMap<Integer, Activity>();
	private Set<Integer> activityKeys = new HashSet<Integer>();

	protected ApplicationStateV2Impl() {
	}
	
	/**
	 * Returns null on wifi or when no preferred APN row has a non-blank proxy host. Otherwise it
	 * builds an HTTP proxy on port 80; any exception also ends in null.
	 */
	private Proxy getProxy(Context ctx) {
		try {
			// isWifiConnected() also triggers initNetworkReceiver, so the receiver is registered
			// before the proxy is looked up.
			if (isWifiConnected()) {
				return null;
			}
			Uri uri = Uri.parse("content://telephony/carriers/preferapn");
			Cursor c = ctx.getContentResolver().query(uri, null, null, null, null);
			try {
				if (c != null && c.moveToNext()) {
					String host = c.getString(c.getColumnIndex("proxy"));
					c.getInt(c.getColumnIndex("port"));
					if (host != null && host.trim().length() > 0) {
						InetAddress ip;
						Pattern pattern = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})");
						Matcher matcher = pattern.matcher(host);
						if (matcher.matches()) {
							byte[] ipb = new byte[] {
									(byte) Integer.parseInt(matcher.group(1)),
									(byte) Integer.parseInt(matcher.group(2)), 
									(byte) Integer.parseInt(matcher.group(3)),
									(byte) Integer.parseInt(matcher.group(4)) };
							ip = InetAddress.getByAddress(ipb);
						} else {
							ip = InetAddress.getByName(host);
						}
						Proxy ret = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ip, 80));
						return ret;
					}
				}
			} finally {
				// Runs on the early return too, so the cursor is closed whether or not a proxy was
				// built.
				if (c != null && !c.isClosed()) {
					c.close();
				}
			}
		} catch (Exception e) {
			// ignore, no proxy
		}

		return null;
	}

	/**
	 * Updates the connection state and notifies the callbacks whose state changed.
	 * @param connected
	 * @param type
	 * @param subType
	 */
	private void networkChange(boolean connected, int type, int subType) {
		// Wifi counts as true only for TYPE_WIFI or TYPE_WIMAX while connected; a disconnect
		// always forces it to false.
		boolean wifi = false;
		if(connected) {
			switch(type) {
			case ConnectivityManager.TYPE_WIFI:
			case ConnectivityManager.TYPE_WIMAX:
				wifi = true;
				break;
			default:
				wifi = false;
				break;
			}
		}
		// Connected callbacks fire before wifi callbacks. For example, moving from mobile to wifi
		// keeps connected true, so only the wifi callbacks run, with true.
		if(connected != this.connected) {
			this.connected = connected;
			// Each loop walks a copy, so a callback may add or remove callbacks without a
			// ConcurrentModificationException.
			for(Callback<Boolean> callback : new ArrayList<Callback<Boolean>>(connectedCallbacks)) {
				callback.call(connected);
			}
		}
		if(wifi != this.wifiConnected) {
			this.wifiConnected = wifi;
			
			for(Callback<Boolean> callback : new ArrayList<Callback<Boolean>>(wifiCallbacks)) {
				callback.call(wifi);
			}
		}
	}

	/**
	 * @param ctx
	 */
	final void resetNetwork(Context ctx) {
		// Clearing the cache makes the next getProxy() query the APN provider again for the new
		// network.
		proxy = null;
		ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		boolean conn = false;
		if(networkInfo != null) {
			NetworkInfo.State state = networkInfo.getState();
			if(NetworkInfo.State.CONNECTED == state) {
				conn = true;
			}
		}
		if(conn) {
			int curType = networkInfo.getType();
			int curSubType = networkInfo.getSubtype();
			if(connected && (networkType != curType || networkSubtype != curSubType)) {
				networkChange(true, curType, curSubType);
			} else if(!connected) {
				networkChange(true, curType, curSubType);
			}
		} else {
			// A loss is reported only if the state was connected; the type -1 makes networkChange
			// clear the wifi flag as well.
			if(connected) {
				networkChange(false, -1, -1);
			}
		}
	}

	@Override
	public void addActivity(Activity activity) {
		Integer key = System.identityHashCode(activity);
		activityKeys.add(key);
		activityMap.put(key, activity);
	}

	@Override
	public void addConnectedCallback(Callback<Boolean> callback) {
		// The callback is added before monitoring starts. On the very first registration,
		// initNetworkReceiver runs resetNetwork while connected is still false, so a live network
		// calls the new callback with true at once.
		connectedCallbacks.add(callback);
		initNetworkReceiver();
	}

	@Override
	public void addWifiCallback(Callback<Boolean> callback) {
		wifiCallbacks.add(callback);
		initNetworkReceiver();
	}

	/**
	 * Finishes every tracked activity that is an instance of the given class.
	 * @param activityCls
	 */
	public void closeActivity(Class<?> activityCls) {
		// Finishing is skipped for activities already finishing, so repeated calls do not finish
		// the same activity twice.
		for(Activity a : activityMap.values()) {
			if(a != null && activityCls.isInstance(a) && !a.isFinishing()) {
				a.finish();
			}
		}
	}

	@Override
	public void exit() {
		for(Activity a : activityMap.values()) {
			if(a != null && !a.isFinishing()) {
				a.finish();
			}
		}
	}

	@Override
	public Proxy getProxy() {
		// A proxy is offered only on a non-wifi connection; the lookup result, including null, is
		// cached until resetNetwork clears it.
		if(connected && !wifiConnected) {
			if(proxy != null) {
				return proxy[0];
			} else {
				proxy = new Proxy[] { getProxy(application) };
				return proxy[0];
			}
		}
		return null;
	}

	@Override
	public void init(Application app) {
		this.application = app;
	}
	
	void initNetworkReceiver() {
		if(!networkReceiverInitFlag) {
			synchronized(networkInitLock) {
				if(!networkReceiverInitFlag) {
					IntentFilter filter = new IntentFilter();
					filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
					// Every CONNECTIVITY_ACTION broadcast re-reads the active network through
					// resetNetwork.
					application.registerReceiver(new BroadcastReceiver() {
						
						@Override
						public void onReceive(Context context, Intent intent) {
							resetNetwork(context);
						}
					}, filter);
					// Seeds connected and wifiConnected from the current network so that queries
					// right after registration don't return the false defaults.
					resetNetwork(application);
					networkReceiverInitFlag = true;
				}
			}
		}
	}

	@Override
	public boolean isInternetConnected() {
		initNetworkReceiver();
		return connected;
	}

	@Override
	public boolean isWifiConnected() {
		initNetworkReceiver();
		return wifiConnected;
	}

	@Override
	public Activity removeActivity(Activity activity) {
		// Removing an activity also flushes HttpUtil's response cache when one exists, ignoring
		// IOException, and prints the cache size.
		if (HttpUtil.responseCache != null) {
			try {
				HttpUtil.responseCache.getCache().flush();
				System.out.println("Cache:" + HttpUtil.responseCache.getCache().size());
			} catch (IOException e) {
			}
		}
		activityKeys.remove(System.identityHashCode(activity));
		// Returns the tracked activity, or null if it was never added.
		return activityMap.remove(System.identityHashCode(activity));
	}

	@Override
	public boolean removeConnectedCallback(Callback<Boolean> callback) {
		return connectedCallbacks.remove(callback);
	}

	@Override
	public boolean removeWifiCallback(Callback<Boolean> callback) {
		return wifiCallbacks.remove(callback);
	}

	@Override
	public void setTopActivity(Activity activity) {
		// Images that ImageUtil holds for the previous top activity are cleared before it is
		// replaced.
		if(this.top != null) {
			ImageUtil.getInstance().clear(this.top);
		}
		this.top = activity;
	}

	
	
}
