/*
 * Stand-in for the maker's web kernel (com.baidu.webkit.net.BdNet): the kernel's network client,
 * which the engines report to. Not rebuilt: it keeps its context and logs
 * the tasks that failed to start.
 */
package com.baidu.webkit.net;

import android.content.Context;

public class BdNet {
    private final Context context;

    public BdNet(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void startError(BdNetTask task) {
        android.util.Log.w("BdNet", "task did not start: " + task);
    }
}
