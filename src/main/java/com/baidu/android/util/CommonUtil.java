/*
 * Static facade over the library's helpers: image binding, synchronous and asynchronous HTTP, view
 * tags, connectivity callbacks and app exit all forward to shared instances created when the class
 * loads. init wires the state manager, async sender, image helper and HTTP disk cache to the
 * Application. BaseActivity calls init on every create, and the inited flag turns every call after
 * the first into a no-op. getAsStream and getAsString catch errors and return null, while
 * getAsBitmap and getAsObject add no handling of their own.
 */
package com.baidu.android.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.android.util.internal.ApplicationStateManager;
import com.baidu.android.util.internal.HttpAsyn;
import com.baidu.android.util.internal.HttpUtil;
import com.baidu.android.util.internal.ImageUtil;
import com.baidu.android.util.internal.UIUtil;
import com.baidu.baike.common.FolderSettings;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.util.EntityUtils;

public abstract class CommonUtil {
	
	private static boolean inited = false;
	/**
	 * 20 * 1024 * 1024 = 20,971,520 bytes handed to the HTTP cache.
	 */
	private static final int CACHE_SIZE = 20 * 1024 * 1024;
	private static ImageUtil image = ImageUtil.getInstance();
	private static HttpUtil http = HttpUtil.getInstance();
	private static HttpAsyn async = new HttpAsyn();
	private static UIUtil ui = new UIUtil();
	private static ApplicationStateManager appState = ApplicationStateManager.getInstance();

	public static void init(Application application){
		if (!inited) {
			// Set before any setup runs, so init counts as done even if a step below throws, and
			// it is never retried.
			inited = true;
			appState.init(application);
			async.init(application);
			image.init(application);
			File root = Environment.getExternalStorageDirectory();
			File app = new File(root,FolderSettings.ROOT_DIR);
			// The cache folder is the class name with a leading dot, e.g. <external
			// storage>/<ROOT_DIR>/.com.baidu.android.util.CommonUtil, which normal listings hide.
			File cache = new File(app,"."+CommonUtil.class.getName());
			try {
				if (!cache.exists()) {
					cache.mkdirs();
				}
				// A failed cache setup is only logged; the earlier helpers stay initialised and
				// init still counts as done.
				http.initCache(application,cache,CACHE_SIZE);
			} catch (Exception e) {
				log(e);
			}
		}
	}
	
	public static void log(Throwable e){
		// Only the top frame is read, so the throwable needs at least one stack frame; that
		// frame's class name becomes the log tag.
		StackTraceElement t = e.getStackTrace()[0];
		String method = t.getMethodName();
		int i = t.getLineNumber();
		String fileName = t.getFileName(); 
		String className = t.getClassName();
		Log.i(className, "method:"+method+",lineNumber:"+i+",fileName:"+fileName, e);
	}
	public static void bind(ImageView view,String url){
		// Same as the three-argument form with a null callback.
		image.bind(view, url, async, null);
	}
	
	public static void bind(ImageView view,String url,Callback<Bitmap> callback){
		image.bind(view, url, async, callback);
	}
	
	public static InputStream getAsStream(String url){
		// Stays null if the HTTP helper throws; the error is printed, not rethrown.
		InputStream stream = null;
		try {
			stream =  http.getAsStream(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stream;
	}
	public static String getAsString(String url){
		String result = null;
		try {
			result = http.getAsString(url);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The second client is the fallback of a failed request, as its log line says. Like the
			// first (and the platform's DefaultHttpClient), it routes through the system's proxy.
			if (result == null) {
			HttpClient httpClient = new DefaultHttpClient();
			try {
				((DefaultHttpClient) httpClient).setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), null));
			    HttpGet httpGet = new HttpGet(url);
			    HttpResponse response = httpClient.execute(httpGet);
			    HttpEntity entity = response.getEntity();
			    result = EntityUtils.toString(entity);
			    Log.i("getAsString", ":error use DefaultHttpClient");
		    } catch (Exception e) {
				e.printStackTrace();
				// Reset so that a fallback failing partway through still yields null to the
				// caller.
				result = null;
		    } finally {
				// Each fallback builds its own client, so its connections are shut down here every
				// time.
				httpClient.getConnectionManager().shutdown();
		    }
			}
		}
	    return result;
	}
	public static Bitmap getAsBitmap(String url){
		return http.getAsBitmap(url);
	}

	/**
	 * The result arrives later through the callback rather than as a return value.
	 */
	public static void send(Callback<?> callback,String url){
		async.send(callback, url);
	}
	
	public static void send(Callback<?> callback,String url,String json){
		async.send(callback, url,json);
	}
	
	public static <T> T getAsObject(String url,Class<T> type){
		return http.getAsObject(url, type);
	}
	
	public static Object getTag(View v,Object key){
		return ui.getTag(v, key);
	}
	
	public static void setTag(View v,Object key,Object value){
		ui.setTag(v, key, value);
	}
	
	public static boolean isWifiConnected(){
		return appState.isWifiConnected();
	}
	
	public static boolean isInternetConnected(){
		return appState.isInternetConnected();
	}
	
	public static boolean removeWifiCallback(Callback<Boolean> callback){
		return appState.removeWifiCallback(callback);
	}

	public static boolean removeConnectedCallback(Callback<Boolean> callback){
		return appState.removeConnectedCallback(callback);
	}
	
	public static void addWifiCallback(Callback<Boolean> callback){
		appState.addWifiCallback(callback);
	}

	public static void addConnectedCallback(Callback<Boolean> callback){
		appState.addConnectedCallback(callback);
	}
	
	/**
	 * Exit is handled by the same state manager that BaseActivity registers each activity with.
	 */
	public static void exit(){
		appState.exit();
	}
	
	/**
	 * Overloads without a Charset leave the encoding choice to HttpUtil.
	 */
	public static String buildURL(String base,String...param){
		return http.buildURL(base,param);
	}
	
	public static String buildURL(String base,Charset charset,String...param){
		return http.buildURL(base,charset, param);
	}
	
	public static String buildQuery(String... param){
		return http.buildQuery(param);
	}
	
	public static String buildQuery(Charset charset,String... param){
		return http.buildQuery(charset,param);
	}
	
	public static void addCachePattern(Pattern pattern,boolean cacheable){
		http.addCachePattern(pattern,cacheable);
	}
}
