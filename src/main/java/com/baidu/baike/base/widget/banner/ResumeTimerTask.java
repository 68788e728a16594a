package com.baidu.baike.base.widget.banner;

import java.util.TimerTask;

/** Starts the banner's cycle again, a while after a touch paused it. */
class ResumeTimerTask extends TimerTask {
    private final SliderLayout layout;

    ResumeTimerTask(SliderLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.startAutoCycle();
    }
}
