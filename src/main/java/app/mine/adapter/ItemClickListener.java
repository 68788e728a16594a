/*
 * Click listener that asks GraphicItemAdapter to open the image detail view for the captured item
 * list, passing along the view that was clicked.
 */
package app.mine.adapter;

import android.view.View;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public GraphicItemAdapter owner;
    public List items;

    public ItemClickListener(GraphicItemAdapter graphicItemAdapter, List list) {
        this.owner = graphicItemAdapter;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openImageDetail(this.items, view);
    }
}
