/*
 * Opens the image menu when the user long-presses a picture page. It forwards the page holder and
 * model to the adapter.
 */
package app.album.preview;

import android.view.View;

import com.baidu.swan.apps.media.chooser.model.ImageModel;
import com.baidu.swan.apps.media.chooser.model.MediaModel;

import app.album.preview.PreviewPagerAdapter.PreviewViewHolder;

public class ImageLongClickListener implements View.OnLongClickListener {

    public final PreviewPagerAdapter adapter;
    public final PreviewViewHolder holder;
    public final MediaModel model;

    public ImageLongClickListener(PreviewPagerAdapter adapter, PreviewViewHolder holder, MediaModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast holds because bindImageItem attaches this listener only when the model is an
        // ImageModel.
        PreviewPagerAdapter.showImageMenu(adapter, holder, (ImageModel) model);
        // Returning true consumes the long press.
        return true;
    }

}
