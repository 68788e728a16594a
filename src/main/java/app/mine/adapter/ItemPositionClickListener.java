/*
 * Click listener that opens GraphicItemAdapter's image detail at one position in the captured
 * list. The position is fixed at construction and does not follow later changes to the list.
 */
package app.mine.adapter;

import android.view.View;

import java.util.List;

public final class ItemPositionClickListener implements View.OnClickListener {
    public GraphicItemAdapter owner;
    public List items;
    public int position;

    public ItemPositionClickListener(GraphicItemAdapter graphicItemAdapter, List list, int i) {
        this.owner = graphicItemAdapter;
        this.items = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openImageDetailAt(this.items, this.position, view);
    }
}
