package com.baidu.kc.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab row over a ViewPager: one title per page, from the adapter's page titles, with an
 * indicator line under the current one. Tapping a title shows its page; the strip follows the
 * pager while it is swiped.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Told when a title is tapped, once or twice. */
    public interface OnTabClickListener {
        void onTabClick(int position);

        void onTabDoubleTap(int position);
    }

    public boolean tabClickEnabled = true;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabClickListener onTabClickListener;
    private int currentPosition;
    private float currentPositionOffset;
    private boolean userScrolling;
    private boolean smoothScroll = true;
    private boolean shouldExpand;
    private int selectedTypeface = Typeface.BOLD;
    private final int indicatorHeight;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(Color.BLACK);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                currentPosition = position;
                currentPositionOffset = offset;
                View child = tabsContainer.getChildAt(position);
                scrollToChild(PagerSlidingTabStrip.this, position,
                        child == null ? 0 : (int) (offset * child.getWidth()));
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                userScrolling = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the titles from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TitleView tab = new TitleView(getContext());
            TextView title = new TextView(getContext());
            title.setText(viewPager.getAdapter().getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(tabPadding, 0, tabPadding, 0);
            tab.addView(title);
            tab.setDoubleSingleClickListener(new TabTapListener(this, i));
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentPosition = viewPager.getCurrentItem();
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        if (viewPager != null) {
            notifyDataSetChanged();
        }
    }

    public void setSelectedTypeface(int style) {
        selectedTypeface = style;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((TitleView) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTypeface(null, i == currentPosition ? selectedTypeface : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentPositionOffset > 0f) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    public static OnTabClickListener getOnTabClickListener(PagerSlidingTabStrip strip) {
        return strip.onTabClickListener;
    }

    public static void setUserScrolling(PagerSlidingTabStrip strip, boolean userScrolling) {
        strip.userScrolling = userScrolling;
    }

    public static ViewPager getViewPager(PagerSlidingTabStrip strip) {
        return strip.viewPager;
    }

    public static boolean isSmoothScroll(PagerSlidingTabStrip strip) {
        return strip.smoothScroll;
    }

    public static void setCurrentPosition(PagerSlidingTabStrip strip, int position) {
        strip.currentPosition = position;
        strip.updateTabStyles();
    }

    /** Scrolls so that the title at position, moved by offset pixels, is in view. */
    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {
        View child = strip.tabsContainer.getChildAt(position);
        if (child != null) {
            strip.scrollTo(Math.max(0, child.getLeft() + offset - strip.tabPadding), 0);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        currentPosition = saved.currentPosition;
        requestLayout();
    }

    /** The current tab, kept across a recreation. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        int currentPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }
    }
}
