package com.baidu.baike.activity.web;

/** Shows or hides the guide button of the internal page's bottom bar, on the main thread. */
public class GuideRunnable implements Runnable {
    private final WebInternalActivity activity;
    private final int visibility;

    public GuideRunnable(WebInternalActivity activity, int visibility) {
        this.activity = activity;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        activity.bottomBar.setGuideVisibility(visibility);
    }
}
