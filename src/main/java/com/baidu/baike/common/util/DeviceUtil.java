/*
 * Gathers device and display facts for the app: dp and px conversion from display density, a saved
 * client ID, model and OS release strings, screen size, IMEI, and a helper that hides the soft
 * keyboard. Screen width, screen height and IMEI are kept in public static fields after the first
 * lookup, so later calls return the first value. Screen metrics come from the application
 * instance, not from a passed context.
 */
package com.baidu.baike.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.baidu.android.common.util.DeviceId;
import com.baidu.baike.BaikeApp;

/**
 * 设备相关信息
 */
public abstract class DeviceUtil {

	public static String imei;

	/**
	 * Zero means "not yet measured". getScreenWidthPx and getScreenHeightPx fill these on their
	 * first call and do not refresh them afterwards, so the first measurement stays in use.
	 */
	public static int mScreenWidth = 0;
	public static int mScreenHeight = 0;

	/**
	 * Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density 1.5,
	 * 10dp gives 15.0+0.5, which is 15, and 11dp gives 16.5+0.5, which is 17.
	 */
	public static int dipToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Uses the same rounding in the other direction. At density 1.5, 25px gives 16.67+0.5, which
	 * truncates to 17.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static String getCUID(Context context) {
		String cuid = PreferenceHelper.getInstance(context).getString(
				"cuid", "0");
		// The stored default "0" is shorter than five characters, so the first call always
		// generates an ID through DeviceId.getCUID and saves it. Later calls reuse the saved value.
		if (cuid == null || cuid.length() < 5) {
			cuid = DeviceId.getCUID(context);
			PreferenceHelper.getInstance(context).putString(
					"cuid", cuid);
		}

		return cuid;
	}

	public static String getDeviceType() {
		return android.os.Build.MODEL;
	}

	@SuppressLint("NewApi")
	public static Point getDisplaySize(Context context) {
		WindowManager window = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();
		Point point = new Point();
		// Display.getSize exists from API 13. Older systems fall back to getWidth and getHeight,
		// which return the same two numbers.
		if (Integer.valueOf(android.os.Build.VERSION.SDK_INT) >= 13) {
			display.getSize(point);
		} else {
			point.set(display.getWidth(), display.getHeight());
		}
		return point;
	}

	/**
	 * Uses the application's WindowManager, so callers need no Context. The metrics describe the
	 * default display.
	 */
	private static DisplayMetrics getDisplayMetrics() {
		WindowManager windowManager = (WindowManager) BaikeApp.getInstance()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		return outMetrics;
	}

	public static String getIMEI(Context context) {
		// If getDeviceId returns null, imei stays null and the next call queries the telephony
		// service again.
		if (imei == null) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		}
		return imei;
	}

	public static String getSystemVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取屏幕尺寸高度（缓存）
	 */
	public static int getScreenHeightPx() {
		if (mScreenHeight == 0) {
			mScreenHeight = getDisplayMetrics().heightPixels;
		}
		return mScreenHeight;
	}

	/**
	 * 获取屏幕尺寸宽度（缓存）
	 */
	public static int getScreenWidthPx() {
		if (mScreenWidth == 0) {
			mScreenWidth = getDisplayMetrics().widthPixels;
		}
		return mScreenWidth;
	}

	/**
	 * 隐藏键盘
	 *
	 * @param context 当前Activity
	 */
	public static void hideKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The context must be an Activity, or the cast throws ClassCastException. Nothing happens
		// when no view has focus.
		View focus = ((Activity) context).getCurrentFocus();
		if (imm != null && focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

}
