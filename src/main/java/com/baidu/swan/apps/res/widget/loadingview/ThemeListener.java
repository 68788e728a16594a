/*
 * Reapplies a LoadingView's theme resources whenever onChanged fires, ignoring the boolean it
 * receives.
 */
package com.baidu.swan.apps.res.widget.loadingview;

import g.c.f0.c.q2.VisibilityListener;

public class ThemeListener implements VisibilityListener {
    public final LoadingView loadingView;

    public ThemeListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(boolean b) {
        loadingView.applyTheme();
    }
}
