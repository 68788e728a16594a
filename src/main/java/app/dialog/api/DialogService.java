/*
 * Declares the UI and environment services a host supplies to dialog code: message, login,
 * rich-text, list and JSON dialogs, queued OkHttp requests, and lookups for screen and window
 * sizes, the top activity, token, session id, text by key and JSON data. Dialog outcomes reach
 * callers only through the listeners and callbacks passed in, never through return values.
 */
package app.dialog.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import app.route.RouteRequest;
import app.route.SchemeCallback;

import okhttp3.Callback;
import okhttp3.Request;

import org.json.JSONObject;

public interface DialogService {
	void showMessage(String title, String message, String btnText);

	void showLoginDialog(Activity activity, String message, String name, String btnText, boolean dark, boolean outside, String applyButton, ConfirmCallback confirmCallback);

	interface ConfirmCallback {
		void onConfirm(@NonNull String type, @NonNull String value);
	}

	void showRichDialog(Context context, Spanned span, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener);

	void showListDialog(Context context, View blockedView, ListView listView, RouteRequest request, SchemeCallback schemeCallback, DialogInterface.OnCancelListener onCancelListener);

	void showJsonDialog(Context context, JSONObject jsonObject, DialogInterface.OnClickListener positive, DialogInterface.OnCancelListener negative, DialogInterface.OnClickListener neutral);

	void enqueueRequest(Request request, Callback callback);

	/**
	 * Both size getters are declared NonNull, so implementations must return a pair even when no
	 * size is known.
	 */
	@NonNull
	Pair<Integer, Integer> getScreenSize();

	@NonNull
	Pair<Integer, Integer> getWindowSize();

	JSONObject getExtraInfo();

	Activity getTopActivity();

	String getToken();

	String getSessionId();

	String resolveText(String key);

	JSONObject loadJson(String pathKey);
}
