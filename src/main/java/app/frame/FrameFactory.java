package app.frame;

import android.text.TextUtils;

import app.runtime.SwanApp;

/**
 * Builds the frame that shows an app in its container.
 */
public final class FrameFactory {

    private FrameFactory() {
    }

    /**
     * @return the app's frame, null for an app without an id
     */
    public static AdResult create(ActivityListener listener, SwanApp app) {
        if (app == null || TextUtils.isEmpty(app.getAppId())) {
            return null;
        }
        return new AdResult(listener, app);
    }
}
