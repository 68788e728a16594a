// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: the application context the SDK keeps,
// and its capture entry (the camera capture is a device: no capture screen opens here).
package com.baidu.ugc.api;

import android.content.Context;

public class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private static Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void startCapture(Context from) {
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
