/*
 * Posted by hidePopAnimation to run after the 240 ms backdrop fade. If the view still has a
 * ViewGroup parent, it starts the slide-out animation and detaches the view.
 */
package app.pay.sign;

import android.view.ViewGroup;

/**
 * 关闭页面
 */
public class HideViewRunnable implements Runnable {

    private final AutoSignView autoSignView;

    public HideViewRunnable(AutoSignView autoSignView) {
        this.autoSignView = autoSignView;
    }

    @Override
    public void run() {
        if (autoSignView.getParent() instanceof ViewGroup) {
            autoSignView.startAnimation(autoSignView.slideOutAnimation);
            ((ViewGroup) autoSignView.getParent()).removeView(autoSignView);
        }
    }
}
