/*
 * Connects one tab's TitleView tap callbacks to its PagerSlidingTabStrip, with the tab position
 * fixed at construction. A double tap only notifies the strip's tab click listener, even while tab
 * clicks are disabled. A confirmed single tap acts only while tabClickEnabled. It selects the page
 * with the strip's smooth-scroll setting, records the position, scrolls the strip to that tab, and
 * then notifies the listener.
 */
package com.baidu.kc.widget.tab;

import android.view.MotionEvent;

public class TabTapListener implements TitleView.DoubleSingleTapListener {
    private final PagerSlidingTabStrip strip;
    private final int position;

    public TabTapListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        if (PagerSlidingTabStrip.getOnTabClickListener(strip) != null) {
            PagerSlidingTabStrip.getOnTabClickListener(strip).onTabDoubleTap(position);
        }
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent e) {
        if (strip.tabClickEnabled) {
            PagerSlidingTabStrip.setUserScrolling(strip, false);
            PagerSlidingTabStrip.getViewPager(strip).setCurrentItem(position, PagerSlidingTabStrip.isSmoothScroll(strip));
            PagerSlidingTabStrip.setCurrentPosition(strip, position);
            PagerSlidingTabStrip.scrollToChild(strip, position, 0);

            if (PagerSlidingTabStrip.getOnTabClickListener(strip) != null) {
                PagerSlidingTabStrip.getOnTabClickListener(strip).onTabClick(position);
            }
        }
    }
}
