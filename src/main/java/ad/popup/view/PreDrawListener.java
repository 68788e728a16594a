/*
 * Registered by AdVideoLayout on the web container's observer, so the frame height is taken after
 * the container has been measured; true is returned every time so the pending draw goes ahead.
 */
package ad.popup.view;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Sizes the web content frame to the measured container height, then unregisters itself.
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final AdVideoLayout layout;

    public PreDrawListener(AdVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        layout.setContentHeight(layout.getWebContainer().getMeasuredHeight());

        if (layout.getWebContentFrameView() == null) {
            ViewTreeObserver observer = layout.getWebContainer().getViewTreeObserver();
            // Removing a listener from an observer that is no longer alive throws, so removal
            // happens only on a live one.
            if (observer == null || !observer.isAlive()) {
                return true;
            }
            observer.removeOnPreDrawListener(this);
            return true;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getWebContentFrameView().getLayoutParams();
        params.height = layout.getContentHeight();
        // A zero bottom margin makes the frame exactly the container's measured height.
        params.bottomMargin = 0;
        layout.getWebContentFrameView().setLayoutParams(params);
        ViewTreeObserver observer = layout.getWebContainer().getViewTreeObserver();
        if (observer == null || !observer.isAlive()) {
            return true;
        }
        observer.removeOnPreDrawListener(this);
        return true;
    }
}
