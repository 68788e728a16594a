/*
 * Posted from onViewCreated so it runs after layout. It sizes the divider to the status bar height
 * and makes the previous button taller by the same amount. This needs the button's laid-out
 * height; for example, a 72 px status bar and a 120 px button give 192 px.
 */
package app.todayhistory.observer;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.storage.StatusBarUtil;

public class LayoutAdjustTask implements Runnable {
    private final TodayHistoryFragment owner;
    public LayoutAdjustTask(TodayHistoryFragment owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        // Without an attached context the status bar height cannot be read, so nothing is resized.
        if (owner.getContext() == null) {
            return;
        }
        int statusHeight = StatusBarUtil.getStatusBarHeight(owner.getContext());
        owner.viewBinding().divider.setLayoutParams(new ConstraintLayout.LayoutParams(
                                                      ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));

        owner.viewBinding().prevButton.setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusHeight + owner.viewBinding().prevButton.getHeight()));

    }
}
