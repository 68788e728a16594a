/*
 * Lays out each card of a horizontal CardScrollView by setting the card's margins and size instead
 * of item offsets. getItemOffsets posts a LayoutPostRunnable, which calls onLayoutChild on a later
 * turn of the message queue. onLayoutChild checks the orientation and runs layoutRow, which sizes
 * the item through layoutItem and, when the parent height has changed, sizes every attached child
 * again. layoutItem reports each computed size to the optional SizeListener.
 */
package app.ui.cardlist;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.widget.cardscrollview.CardScrollView;

public class CardItemDecoration extends RecyclerView.ItemDecoration {

    public int itemSpacing = 0;
    public int edgeSpacing = 0;
    public float ratio = -1;
    /**
     * Slot width from the most recent layoutItem call: the content width plus 2 * itemSpacing.
     */
    public int itemWidth = 0;
    /**
     * Parent height seen at the last layoutRow call; while it is 0 no height is recorded yet, so
     * the re-layout pass is skipped.
     */
    public int lastHeight;
    public int selectedPosition = -1;
    public SizeListener listener;

    private void layoutItem(RecyclerView parent, View view, int i, int itemCount) {
        // The content width leaves room for four item spacings and two edge spacings; for example
        // parent 1080, itemSpacing 10 and edgeSpacing 20 give 1000, and a slot width of 1020.
        int itemWidth = (parent.getWidth() - itemSpacing * 4 - edgeSpacing * 2);
        int height = parent.getHeight();
        this.itemWidth = itemWidth + itemSpacing * 2;
        if (null != listener) {
            listener.onItemSizeChanged(this.itemWidth, itemWidth, height, i);
        }
        // First and last items get the extra edge spacing
        int left = (i == 0) ? (edgeSpacing + itemSpacing * 2) : itemSpacing;
        // With itemCount 1 the single item gets edge margins on both sides; in the example above
        // the first item's left margin is 20 + 20 = 40, while inner sides get 10.
        int right = (i == (itemCount - 1)) ? (edgeSpacing + itemSpacing * 2) : itemSpacing;
        applyLayoutParams(view, left, 0, right, 0, itemWidth, height);
    }

    private void layoutRow(RecyclerView parent, View view, int index, int itemCount) {
        layoutItem(parent, view, index, itemCount);
        // Height changed since the last layout: re-lay out the attached children
        if (0 != lastHeight && lastHeight != parent.getHeight()) {
            int childCount = parent.getLayoutManager().getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getLayoutManager().getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                layoutItem(parent, child, position, itemCount);
            }
        }
        // Recorded after the check so the next call compares against this layout's height.
        lastHeight = parent.getHeight();
    }

    public void onLayoutChild(RecyclerView recyclerView, View view,
                              int index, int itemCount) {
        if (((CardScrollView) recyclerView).getOrientation() == LinearLayout.HORIZONTAL) {
            layoutRow(recyclerView, view, index, itemCount);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Spacing comes from margins set later, so outRect stays as the super call leaves it.
        int index = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // Posting defers the layout-param changes until after the current layout pass rather than
        // changing them mid-layout.
        parent.post(new LayoutPostRunnable(this, parent, view, index, itemCount));
    }

    private void applyLayoutParams(View v, int left, int top, int right, int bottom,
                                   int width, int height) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        boolean dirty = false;
        if (lp.leftMargin != left || lp.topMargin != top
                || lp.rightMargin != right || lp.bottomMargin != bottom) {
            dirty = true;
            lp.setMargins(left, top, right, bottom);
        }
        final int widthSpec = lp.width;
        if (widthSpec != width) {
            lp.width = width;
            dirty = true;
        }
        final int heightSpec = lp.height;
        if (heightSpec != height) {
            lp.height = height;
            dirty = true;
        }
        // Only a real change calls setLayoutParams, which requests layout; otherwise every pass
        // would call getItemOffsets, post again and request layout again.
        if (dirty) {
            v.setLayoutParams(lp);
        }
    }

    public void setSizeListener(SizeListener listener) {
        this.listener = listener;
    }

    public interface SizeListener {

        /**
         * Receives the slot width, the content width, the parent height and the adapter position.
         */
        void onItemSizeChanged(int itemWidth, int itemRealContentWidth, int height, int index);

    }

}
