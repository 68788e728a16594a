/*
 * Click listener that hands its stored image list and the clicked view to the owning adapter's
 * openImage.
 */
package app.selsarix.special.adapter;

import android.view.View;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public AudioItemAdapter owner;
    public List images;

    public ItemClickListener(AudioItemAdapter owner, List images) {
        this.owner = owner;
        this.images = images;
    }

    @Override
    public final void onClick(View v) {
        owner.openImage(images, v);
    }
}
