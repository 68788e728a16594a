package app.extension.host;

import android.app.Activity;
import android.content.Intent;

/**
 * The host's extensions of the mini-app frame. A host that wants the Activity results the frame
 * does not take sets its listener; without one they are dropped.
 */
public final class ExtensionManager {

    private static final ExtensionManager INSTANCE = new ExtensionManager();

    private final Host host = new Host();

    public static ExtensionManager getInstance() {
        return INSTANCE;
    }

    public Host getHost() {
        return host;
    }

    public interface ActivityResultListener {
        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    public static final class Host {
        private volatile ActivityResultListener activityResultListener = (activity, requestCode, resultCode, data) -> {
        };

        public ActivityResultListener getActivityResultListener() {
            return activityResultListener;
        }

        public void setActivityResultListener(ActivityResultListener listener) {
            activityResultListener = listener;
        }
    }
}
