/*
 * Posted runnable that moves a view below the status bar when AdConfig says the view needs it, by
 * setting its top margin to its current top plus the status bar height.
 */
package reward.video.overlay;

import android.view.View;
import android.widget.RelativeLayout;

import app.game.ad.video.AdConfig;

/**
 * 调整页面间距动作
 */
class MarginAdjuster implements Runnable {
    private final RewardVideoOverlay overlay;
    private final View view;

    MarginAdjuster(RewardVideoOverlay overlay, View view) {
        this.overlay = overlay;
        this.view = view;
    }

    @Override
    public void run() {
        int statusBarHeight = AdConfig.getInstance().getStatusBarHeight();
        if (AdConfig.getInstance().needsTopMargin(view)) {
            // The cast requires RelativeLayout params. For example, a top of 24 px and a bar of 72
            // px give a margin of 96.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = view.getTop() + statusBarHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
