/*
 * Builds and fills the recycler row for an upload draft. The holder finds its views once and hides
 * the retry, state, delete and progress views. Binding writes a draft-count hint from the item's
 * extra and loads a rounded cover, using a view tag to skip reloading an unchanged source.
 */
package app.pager.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.kc.imageloader.ImageLoaderHelper;

import app.ui.recycler.ItemProvider;

import java.util.Locale;

public class UploadItemAdapter extends ItemProvider {
    public static class UploadItemViewHolder extends RecyclerView.ViewHolder {
        public TextView descText;
        public TextView retryButton;
        public TextView stateText;
        public View deleteButton;
        public View progressView;
        public ImageView coverImage;

        public UploadItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            this.descText = itemView.findViewById(R.id.text_desc);
            this.retryButton = itemView.findViewById(R.id.btn_retry);
            this.stateText = itemView.findViewById(R.id.text_state);
            this.deleteButton = itemView.findViewById(R.id.btn_delete);
            this.progressView = itemView.findViewById(R.id.progress);
            this.coverImage = itemView.findViewById(R.id.cover_iv);

            // These controls stay hidden; nothing in this provider makes them visible again.
            retryButton.setVisibility(View.GONE);
            stateText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);

            // Setting a listener also makes the row clickable, while the empty handler gives a tap
            // no effect.
            itemView.setOnClickListener(NoOpClickListener.instance);
        }

        public static void ignoreClick(final View v) {
        }

        /**
         * A fixed Chinese locale keeps the formatted count independent of the device locale.
         */
        public void showDraftCount(final int count) {
            this.descText.setText(String.format(
                    Locale.CHINA,
                    this.itemView.getContext().getString(R.string.mine_draft_hint),
                    count));
        }

        public static ImageView getCoverImage(final UploadItemViewHolder item) {
            return item.coverImage;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
        // The casts assume the holder came from onCreateViewHolder and the object is a
        // PagerDataItem; any other type throws ClassCastException.
        bindItem((UploadItemViewHolder) holder, (PagerDataItem) object);
    }

    @NonNull
    @Override
    public UploadItemViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater,
                                                   @NonNull final ViewGroup parent) {
        return new UploadItemViewHolder(inflater.inflate(R.layout.layout_video_list_upload_item,
                                                         parent,
                                                         false));
    }

    /**
     * Bind upload draft data
     *
     * @param item UploadItemViewHolder
     * @param data PagerDataItem
     */
    public void bindItem(@NonNull UploadItemViewHolder item, @NonNull PagerDataItem data) {
        // Without extra nothing is written, so a recycled row keeps whatever text and image it
        // last showed.
        if (data.extra == null) {
            return;
        }

        item.showDraftCount(data.extra.getPosition());
        final Context context = item.itemView.getContext();
        // An empty source clears the cover to transparent first; loading still proceeds below if
        // the tag differs.
        if (TextUtils.isEmpty(data.extra.getTitle())) {
            UploadItemViewHolder.getCoverImage(item).setImageResource(R.color.transparent);
        }
        final String newImage = data.extra.getTitle();
        // The tag holds the last requested source: the same string, such as "a.jpg" on two binds,
        // skips the load, while a null tag on first bind or a different string loads.
        Object tag = UploadItemViewHolder.getCoverImage(item).getTag(R.id.cover_iv);
        if (!(tag instanceof String) || !TextUtils.equals((String) tag, newImage)) {
            ImageLoaderHelper.Companion.getInstance().loadImage(context, newImage, null,
                    UploadItemViewHolder.getCoverImage(item),
                    -1,
                    context.getResources().getDimensionPixelSize(R.dimen.video_list_item_radius));
            // Stored after the load request so the next bind with the same source is skipped.
            UploadItemViewHolder.getCoverImage(item).setTag(R.id.cover_iv, newImage);
        }
    }
}
