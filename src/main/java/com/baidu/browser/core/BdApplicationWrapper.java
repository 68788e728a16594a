package com.baidu.browser.core;

import android.content.Context;

/**
 * The application as browser-core pieces reach it: the context that BdCore was started with.
 */
public final class BdApplicationWrapper {

    private BdApplicationWrapper() {
    }

    public static Context getInstance() {
        return BdCore.getInstance().getContext();
    }
}
