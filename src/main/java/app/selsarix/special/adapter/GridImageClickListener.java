/*
 * Click handler for one grid thumbnail: it keeps the adapter, the full picture list and the
 * thumbnail's index, and forwards a click to openImageAt so the detail screen opens at that
 * picture.
 */
package app.selsarix.special.adapter;

import android.view.View;

import java.util.List;

public final class GridImageClickListener implements View.OnClickListener {

    private AudioItemAdapter adapter;
    private List images;
    private int position;

    public GridImageClickListener(AudioItemAdapter adapter, List images, int position) {
        this.adapter = adapter;
        this.images = images;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.openImageAt(images, position, v);
    }

}
