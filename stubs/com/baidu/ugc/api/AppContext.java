// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: the application context the SDK keeps.
package com.baidu.ugc.api;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
