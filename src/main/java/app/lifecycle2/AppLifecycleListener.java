/*
 * Extends the app lifecycle callback to forward foreground and background transitions to the
 * storage service, calling the superclass handler first so its work runs before storage is
 * notified.
 */
package app.lifecycle2;

import android.app.Activity;

import app.lifecycle.AppLifecycleCallback;
import app.service.ServiceFactory;

public class AppLifecycleListener extends AppLifecycleCallback {

	@Override
	public void onBackgroundToForeground(Activity activity) {
		super.onBackgroundToForeground(activity);
		ServiceFactory.getStorageService().onBackgroundToForeground(activity);
	}

	@Override
	public void onForegroundToBackground(Activity activity) {
		super.onForegroundToBackground(activity);
		ServiceFactory.getStorageService().onForegroundToBackground(activity);
	}
}
