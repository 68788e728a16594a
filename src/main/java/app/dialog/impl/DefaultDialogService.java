/*
 * Implements DialogService without showing any dialog or sending any request: every show method
 * and enqueueRequest return without touching their arguments, so passed listeners and callbacks
 * are never invoked. Getters return fixed values.
 */
package app.dialog.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import app.dialog.api.DialogService;
import app.route.RouteRequest;
import app.route.SchemeCallback;

import okhttp3.Callback;
import okhttp3.Request;

import org.json.JSONObject;

public class DefaultDialogService implements DialogService {

	@Override
	public void showMessage(String title, String message, String btnText) {

	}

	@Override
	public void showLoginDialog(Activity activity, String message, String accountName, String btnText, boolean showIcon, boolean checkBox, String checkText, ConfirmCallback confirmCallback) {

	}

	@Override
	public void showRichDialog(Context context, Spanned content, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {

	}

	@Override
	public void showJsonDialog(Context context, JSONObject json, DialogInterface.OnClickListener positiveListener, DialogInterface.OnCancelListener negativeListener, DialogInterface.OnClickListener neutralListener) {

	}

	@Override
	public void showListDialog(Context context, View cancelButton, ListView listView, RouteRequest request, SchemeCallback listener, DialogInterface.OnCancelListener cancelListener) {

	}

	/**
	 * The OkHttp Callback is never called, so the caller never receives onResponse or onFailure
	 * for this request.
	 */
	@Override
	public void enqueueRequest(Request neRequest, Callback callback) {

	}

	/**
	 * Returns 0 by 0 so the NonNull contract holds; callers dividing by these dimensions must
	 * guard against zero.
	 */
	@Override
	@NonNull
	public Pair<Integer, Integer> getScreenSize() {
		return new Pair<>(0, 0);
	}

	@Override
	@NonNull
	public Pair<Integer, Integer> getWindowSize() {
		return new Pair<>(0, 0);
	}

	/**
	 * A new empty JSONObject on each call, while getTopActivity, getToken, getSessionId,
	 * resolveText and loadJson all return null, so callers need null checks on those.
	 */
	@Override
	public JSONObject getExtraInfo() {
		return new JSONObject();
	}

	@Override
	public Activity getTopActivity() {
		return null;
	}

	@Override
	public String getToken() {
		return null;
	}

	@Override
	public String getSessionId() {
		return null;
	}

	@Override
	public String resolveText(String key) {
		return null;
	}

	@Override
	public JSONObject loadJson(String data) {
		return null;
	}
}
