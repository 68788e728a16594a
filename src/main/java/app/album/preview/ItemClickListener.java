/*
 * Forwards a tap on a picture page to the adapter's PreviewCallback as onImageClick, doing nothing
 * while no callback is set.
 */
package app.album.preview;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final PreviewPagerAdapter adapter;

    public ItemClickListener(PreviewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (PreviewPagerAdapter.getCallback(adapter) != null) {
            PreviewPagerAdapter.getCallback(adapter).onImageClick();
        }
    }

}
