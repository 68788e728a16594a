/*
 * Renders each picked item in the horizontal strip as a thumbnail with a close button. The
 * adapter's create and bind calls are forwarded to createHolder and bindHolder, which cast to
 * ShowMaterialHolder and MaterialItem. Each bind loads the item's uri into the image, with a
 * default drawable, and attaches a new close listener that carries this provider and the item.
 */
package com.baidu.baike.activity.video.material;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.image.ImageLoader;
import app.ui.recycler.ItemProvider;

/**
 * 选中图片展示类.
 */
public class ShowMaterialProvider extends ItemProvider {

    /**
     * Null until setListener is called. The activity sets it after registering the provider.
     */
    CloseListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                     @NonNull Object item) {
        bindHolder((ShowMaterialHolder) holder, (MaterialItem) item);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    public void setListener(final CloseListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected ShowMaterialHolder createHolder(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
        return new ShowMaterialHolder(inflater.inflate(R.layout.item_show_image_list, parent, false));
    }

    protected void bindHolder(@NonNull ShowMaterialHolder holder,
                              @NonNull MaterialItem item) {
        ImageLoader.load(holder.itemView.getContext(), item.getUri().toString(), holder.mImageShow, R.drawable.ic_default_list_item_bg);
        // Rebinding replaces the listener, so a recycled row closes the item it currently shows.
        holder.mBtnClose.setOnClickListener(new SelectedItemCloseListener(this, item));
    }

    public interface CloseListener {
        /**
         * Receives the item whose close button was tapped.
         */
        void onClose(MaterialItem item);
    }

    static class ShowMaterialHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_show)
        ImageView mImageShow;
        @Bind(R.id.image_close)
        ImageView mBtnClose;

        public ShowMaterialHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
