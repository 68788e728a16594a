package com.baidu.browser.core;

import android.content.Context;

/**
 * Holds the application context for browser-core pieces such as the database layer.
 */
public final class BdCore {
    private static final BdCore INSTANCE = new BdCore();
    private Context context;

    public static BdCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
