package com.baidu.baike.activity.video.recommend;

/** The words have come (or failed): the change icon stops turning. */
class LoadFinishedAction implements Runnable {
    private final RecommendActivity activity;

    LoadFinishedAction(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mSearchImage.clearAnimation();
    }
}
