/*
 * Hook that transforms the item at an index by a progress value.
 */
package app.ui.cardlist;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PageTransformer {

    public abstract void applyTransform(RecyclerView recyclerView, int index, float progress);

}
