/*
 * Click listener that opens AudioItemAdapter's image detail at one position in the captured list.
 * The position is fixed at construction and does not track later reordering of the list.
 */
package app.mine.adapter;

import android.view.View;

import java.util.List;

public final class ListPositionClickListener implements View.OnClickListener {
    public AudioItemAdapter owner;
    public List items;
    public int position;

    public ListPositionClickListener(AudioItemAdapter audioItemAdapter, List list, int i) {
        this.owner = audioItemAdapter;
        this.items = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openImageDetailAt(this.items, this.position, view);
    }
}
