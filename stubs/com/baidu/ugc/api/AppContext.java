// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: the application context the SDK keeps,
// and its capture entry, which opens the SDK's capture screen (UgcVideoCaptureActivity).
package com.baidu.ugc.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.ugc.ui.activity.UgcVideoCaptureActivity;

public class AppContext {
    private static boolean sPublished;
    private static String sessionId;
    private static final AppContext INSTANCE = new AppContext();
    private static Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void startCapture(Context from) {
        setContext(from);
        sessionId = "capture_" + System.currentTimeMillis();
        Intent intent = new Intent(from, UgcVideoCaptureActivity.class);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Whether the capture's video was published (the SDK then drops its own draft of it). */
    public static void setPublished(boolean published) {
        sPublished = published;
    }

    /** The recorder's session of the last capture (its draft's name); null before any capture. */
    public static String getSessionId() {
        return sessionId;
    }
}
