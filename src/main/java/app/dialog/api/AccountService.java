/*
 * Declares account operations a host supplies: identity getters, login checks and restore, form
 * submission, authorization requests, link opening and session control. Login checks and restores
 * report through ResultCallback, form submission through StatusCallback's code and message, and
 * authorization through StateCallback's boolean.
 */
package app.dialog.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface AccountService {
	String getNickname();

	String getUserId();

	long getLastLoginTime();

	void checkLogin(Context context, ResultCallback callback);

	void submitForm(Context context, JSONObject form, StatusCallback callback);

	void clearSession();

	void setLoggedIn(boolean status);

	boolean isVip();

	interface StateCallback {
		void onLoginState(boolean state);
	}

	interface StatusCallback {
		void onStatus(int success, String message);
	}

	void bindAccount(@NonNull Context context, @NonNull String type);

	void requestAuth(Context context, String scope, String reason, StateCallback callback);

	boolean isBlocked(String url);

	void openUri(Activity context, Uri uri, String mBundle);

	void refreshToken();

	String getAccountName(Context context);

	void restoreSession(Context context, Bundle savedInstanceState, ResultCallback resultCallback);
}
