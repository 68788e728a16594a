package com.baidu.baike.common.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

/**
 * The list of the older screens: the framework's pull-to-refresh list, which a screen can also
 * refresh from code (refresh, startRefresh) and give a line between its rows (setDivider).
 */
public class BKRecyclerView extends VSRecyclerView {

    /** What the screen does on a refresh and on loading more. */
    public interface LoadingListener extends PullRefreshListener {
    }

    private PullRefreshListener mLoadingListener;

    public BKRecyclerView(Context context) {
        super(context);
    }

    public BKRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BKRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLoadingListener(PullRefreshListener listener) {
        mLoadingListener = listener;
        super.setLoadingListener(listener);
    }

    /** Shows the header refreshing and asks the screen for its first page. */
    public void refresh() {
        if (mLoadingListener != null) {
            getRefreshHeader().setState(HEADER_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    public void startRefresh() {
        refresh();
    }

    /** A line of the colour and height (px) below each row. */
    public void setDivider(@ColorRes int color, final int height) {
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), color));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull State state) {
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
                }
            }
        });
    }
}
