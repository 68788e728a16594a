/*
 * Relays the sliding pane's open, close and slide events to PageContext; during a slide it also
 * fades the mask view and notifies the slide observer when one is set.
 */
package app.page.fragment;

import android.view.View;

import com.baidu.searchbox.widget.SlidingPaneLayout;

public class PanelListener implements SlidingPaneLayout.PanelSlideListener {

    private final PageContext pageContext;

    public PanelListener(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void onPanelClosed(View panel) {
        pageContext.handlePanelClosed();
    }


    @Override
    public void onPanelOpened(View panel) {
        pageContext.handlePanelOpened();
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        View maskView = pageContext.slidingPaneLayout.getMaskView();
        if (maskView != null) {
            // The alpha is 1 minus the offset, so an offset of 0.25 gives 0.75, and the mask fades
            // out as the offset grows toward 1.
            maskView.setAlpha(0 + (1 - slideOffset));
        }

        pageContext.handlePanelSlide(slideOffset);
        if (PageContext.getSlideObserver(pageContext) != null) {
            PageContext.getSlideObserver(pageContext).notifySlide();
        }
    }
}
