package com.baidu.baike.base.widget.banner;

import java.util.TimerTask;

/** One tick of the banner's cycle: asks the main thread for the next slide. */
class SliderTimerTask extends TimerTask {
    private final SliderLayout layout;

    SliderTimerTask(SliderLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.pageHandler.sendEmptyMessage(0);
    }
}
