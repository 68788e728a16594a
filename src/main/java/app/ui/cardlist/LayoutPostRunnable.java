/*
 * Carries one child's layout request from CardItemDecoration.getItemOffsets to a later queue turn,
 * then forwards it to onLayoutChild. The position and item count are captured when the runnable is
 * posted, not read again when it runs.
 */
package app.ui.cardlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutPostRunnable implements Runnable {

    public CardItemDecoration decoration;
    public RecyclerView recyclerView;
    public View child;
    public int position;
    public int itemCount;

    public LayoutPostRunnable(CardItemDecoration decoration, RecyclerView recyclerView,
                       View child, int position, int itemCount) {
        this.decoration = decoration;
        this.recyclerView = recyclerView;
        this.child = child;
        this.position = position;
        this.itemCount = itemCount;
    }

    @Override
    public final void run() {
        decoration.onLayoutChild(recyclerView, child, position, itemCount);
    }

}
