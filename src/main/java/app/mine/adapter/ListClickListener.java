/*
 * Click listener that asks AudioItemAdapter to open the image detail view for the captured item
 * list, passing along the view that was clicked.
 */
package app.mine.adapter;

import android.view.View;

import java.util.List;

public final class ListClickListener implements View.OnClickListener {
    public AudioItemAdapter owner;
    public List items;

    public ListClickListener(AudioItemAdapter audioItemAdapter, List list) {
        this.owner = audioItemAdapter;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openImageDetail(this.items, view);
    }
}
