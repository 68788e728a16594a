package com.baidu.browser.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Resource access of the browser core.
 */
public final class BdResource {
    private BdResource() {
    }

    public static View inflateLayout(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root);
    }
}
