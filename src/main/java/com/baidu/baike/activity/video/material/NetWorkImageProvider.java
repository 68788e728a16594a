/*
 * Renders each network search result as a grid cell and reports taps on it. The adapter's create
 * and bind calls are forwarded to createHolder and bindHolder. These cast to NetWorkHolder and
 * MaterialItem, so the provider may only be registered for those items. On each bind, the cell's
 * frame and placeholder colour follow the item's selected flag, and the image is loaded as the
 * content layout's background. A new click listener carrying this provider, the item and the
 * holder is attached on every bind.
 */
package com.baidu.baike.activity.video.material;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.image.ImageLoader;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.widget.glide.ViewBackgroundTarget;

/**
 * 网络图片显示及点击控制类.
 */
public class NetWorkImageProvider extends ItemProvider {
    
    /**
     * Null until setListener is called. The fragment sets it after registering the provider.
     */
    ItemClickListener listener;
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                     @NonNull Object item) {
        bindHolder((NetWorkHolder) holder, (MaterialItem) item);
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }
    
    public void setListener(final ItemClickListener listener) {
        this.listener = listener;
    }
    
    @NonNull
    protected NetWorkHolder createHolder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
        return new NetWorkHolder(inflater.inflate(R.layout.item_network_image, parent, false));
    }
    
    protected void bindHolder(@NonNull NetWorkHolder holder,
                              @NonNull MaterialItem item) {
        // When isSelected() is true the row gets the green border and the fifty-percent color, otherwise
        // the transparent border and color. The image source and the default drawable are the same
        // in both cases.
        if (item.isSelected()) {
            holder.mImage.setBackgroundResource(R.drawable.bg_rectangle_transparent_border_green);
            ImageLoader.load(holder.itemView.getContext(),
                    item.getUri().toString(),
                    new ViewBackgroundTarget(holder.mContent),
                    R.color.common_fifty_percent_transparent,
                    R.drawable.ic_default_list_item_bg);
        } else {
            holder.mImage.setBackgroundResource(R.drawable.bg_rectangle_transparent);
            ImageLoader.load(holder.itemView.getContext(),
                    item.getUri().toString(),
                    new ViewBackgroundTarget(holder.mContent),
                    R.color.common_transparent_color,
                    R.drawable.ic_default_list_item_bg);
        }
        // A new listener is attached on every bind, so a recycled row never reports the item it
        // showed before.
        holder.itemView.setOnClickListener(new NetWorkItemActionListener(this, item, holder));
    }
    
    /**
     * Callback passed to setListener. It receives the tapped item and a position.
     */
    public interface ItemClickListener {
        void onItemClick(MaterialItem item, int position);
    }
    
    static class NetWorkHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.content)
        RelativeLayout mContent;
        @Bind(R.id.image)
        ImageView mImage;
        
        public NetWorkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
