// Stand-in for the maker's widget library (com.baidu.searchbox.widget): the layout that lets a page be
// slid away to the right. It holds the page over a mask; a sideways drag moves the page and tells the
// listener how far it is slid; released past half its width the page is slid out (opened), else it
// goes back (closed).
package com.baidu.searchbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingPaneLayout extends FrameLayout {

    /**
     * Told how far the page is slid (0 in place, 1 slid out) and where it came to rest.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelOpened(View panel);

        void onPanelClosed(View panel);
    }

    private final View maskView;
    private final int touchSlop;
    private PanelSlideListener panelSlideListener;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean canSlide = true;
    private double regionFactor;

    public SlidingPaneLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maskView = new View(context);
        maskView.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    /**
     * @return the mask drawn under the page, dimming what the slid page uncovers
     */
    public View getMaskView() {
        return maskView;
    }

    /**
     * @param canSlide whether a drag may slide the page at all
     */
    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    /**
     * @param regionFactor the share of the width, from the left edge, where a slide may begin (0: anywhere)
     */
    public void setRegionFactor(double regionFactor) {
        this.regionFactor = regionFactor;
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canSlide || (regionFactor > 0 && downX > regionFactor * getWidth())) {
                    return false;
                }
                float dx = event.getX() - downX;
                dragging = dx > touchSlop && dx > Math.abs(event.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View panel = getPanel();
        if (panel == null || getWidth() == 0) {
            return false;
        }
        float offset = Math.max(0f, Math.min(1f, (event.getX() - downX) / getWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                panel.setTranslationX(offset * getWidth());
                if (panelSlideListener != null) {
                    panelSlideListener.onPanelSlide(panel, offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean opened = event.getActionMasked() == MotionEvent.ACTION_UP && offset > 0.5f;
                panel.setTranslationX(opened ? getWidth() : 0);
                if (panelSlideListener != null) {
                    panelSlideListener.onPanelSlide(panel, opened ? 1f : 0f);
                    if (opened) {
                        panelSlideListener.onPanelOpened(panel);
                    } else {
                        panelSlideListener.onPanelClosed(panel);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
