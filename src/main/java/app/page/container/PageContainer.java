package app.page.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.game.ad.overlay.AdOverlayBuilder;

/**
 * The layer over a page's view that an overlay (an ad's content) is shown in: hidden until an
 * overlay asks for it, holding the overlay's container while it is attached.
 */
public class PageContainer extends FrameLayout {
    private final List<AdOverlayBuilder.OverlayCallback> listeners = new ArrayList<>();

    public PageContainer(ViewGroup pageView) {
        super(pageView.getContext());
        setVisibility(View.GONE);
        pageView.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the overlay's container over the page, in place of any shown before.
     */
    public void attachContainer(FrameLayout container) {
        removeAllViews();
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the overlay's container off the page.
     */
    public void detach() {
        removeAllViews();
    }

    public void addListener(AdOverlayBuilder.OverlayCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
