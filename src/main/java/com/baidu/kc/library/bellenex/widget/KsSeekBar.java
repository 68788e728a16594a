/*
 * Seek bar that, on each touch dispatch, walks up its ancestors asking them not to intercept the
 * gesture, so container scrolling does not take over a thumb drag; the walk ends early at a
 * RecyclerView whose layout manager scrolls horizontally, leaving ancestors above it untouched.
 */
package com.baidu.kc.library.bellenex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ks seekbar
 */
public class KsSeekBar extends AppCompatSeekBar {

    public KsSeekBar(Context context) {
        super(context);
    }

    public KsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                if (isHorizontallyScrollable((RecyclerView) parent)) {
                    return super.dispatchTouchEvent(ev);
                }
            }
            // The request goes to the ancestor just reached, so the direct parent is never asked
            // here; for SeekBar→FrameLayout→vertical RecyclerView→root, only the RecyclerView and
            // root receive it.
            parent = parent.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * False when no layout manager is set.
     */
    private boolean isHorizontallyScrollable(RecyclerView recyclerView) {
        return recyclerView != null
                && recyclerView.getLayoutManager() != null
                && recyclerView.getLayoutManager().canScrollHorizontally();
    }
}
