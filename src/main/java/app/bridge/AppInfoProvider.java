/*
 * Implements the AppRuntimeBridge contract with fixed answers: each query returns null, false or
 * zero, each void callback does nothing, and no state is kept, so results never depend on call
 * order or arguments. Callers must handle null strings and pairs from every getter except
 * getExtraData.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.swan.host.ui.AppRuntimeBridge;

import org.json.JSONObject;

public class AppInfoProvider implements AppRuntimeBridge {

	@Override
	public String getAppDirectory(Context context) {
		return null;
	}

	@Override
	public String buildPath(String root, String subDir, int type) {
		return null;
	}

	@Override
	public void onSizeChanged(int width, int height) {

	}

	@Override
	public void setScene(String tag) {

	}

	@Override
	public boolean canSwitchTo(Activity activity) {
		return false;
	}

	@Override
	public int getVersionCode(Context context) {
		return 0;
	}

	@Override
	public String getTaskId() {
		return null;
	}

	@Override
	public String resolveUrl(String priority) {
		return null;
	}

	@Override
	public Pair<String, String> getWindowSize(Context context) {
		return null;
	}

	@Override
	public String getFrameType() {
		return null;
	}

	@Override
	public String encodeParam(String arg) {
		return null;
	}

	@Override
	public String getSource() {
		return null;
	}

	@Override
	public boolean isBlocked(String url) {
		return false;
	}

	@Override
	public Runnable getTask() {
		return null;
	}

	@Override
	public int getRetryCount() {
		return 0;
	}

	/**
	 * Unlike the other getters, this one honours its NonNull contract by building a fresh pair of
	 * an empty string and an empty JSONObject on each call, so a caller may change the object
	 * without affecting later calls.
	 */
	@NonNull
	@Override
	public Pair<String, JSONObject> getExtraData() {
		return new Pair<>("", new JSONObject());
	}

	@Override
	public String getAppId() {
		return null;
	}

	@Override
	public String getVersion() {
		return null;
	}

	@Override
	public String getTitleText() {
		return null;
	}

	@Override
	public boolean isRunning() {
		return false;
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public String encrypt(String token, String value, int keyVersion) {
		return null;
	}
}
