// Stand-in for the Titan hot-fix SDK's initialiser (com.baidu.titan.sdk.initer): it keeps the
// application context for the patch manager and loader stand-ins.
package com.baidu.titan.sdk.initer;

import android.content.Context;

public final class TitanIniter {
    private static Context context;

    private TitanIniter() {
    }

    public static void init(Context application) {
        context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
    }

    public static Context getAppContext() {
        return context;
    }
}
