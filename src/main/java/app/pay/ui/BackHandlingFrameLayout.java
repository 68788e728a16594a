/*
 * A frame layout that passes a back press to an optional listener, gated by two public flags.
 * handleBack reports the press as handled on every path.
 */
package app.pay.ui;

import android.widget.FrameLayout;

public class BackHandlingFrameLayout extends FrameLayout {

    public BackListener backListener;
    public boolean backConsumed;
    public boolean backEnabled;

    /**
     * When backConsumed is set, the listener is skipped. Otherwise the listener gets "back" only
     * when backEnabled is true and a listener has been set.
     */
    public boolean handleBack() {
        if (backConsumed) {
            return true;
        }
        if (backEnabled && null != backListener) {
            backListener.onBack("back");
        }
        return true;
    }

    protected BackHandlingFrameLayout() {
        super(null);
    }

    public void setListener(BackListener listener) {
        this.backListener = listener;
    }

    public interface BackListener {
        void onBack(String event);
    }

}
