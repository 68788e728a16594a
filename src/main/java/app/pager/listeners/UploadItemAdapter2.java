/*
 * Supplies upload-item rows for a RecyclerView: it inflates the upload layout into an
 * UploadViewHolder, casts each bound item to PagerDataItem and passes it to the typed bind method.
 */
package app.pager.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;

import app.ui.recycler.ItemProvider;

public class UploadItemAdapter2 extends ItemProvider {

    @Override
    public UploadViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_video_list_upload_item, parent, false);
        return new UploadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts throw ClassCastException if this provider is handed another holder or item
        // type.
        bindUploadItem((UploadViewHolder) holder, (PagerDataItem) item);
    }

    public void bindUploadItem(@NonNull UploadViewHolder holder, @NonNull PagerDataItem item) {

    }

    /**
     * Looks up the cover, description, state text, progress bar, mask and two buttons once per
     * inflated row, so binding needs no further view lookups.
     */
    public static class UploadViewHolder extends RecyclerView.ViewHolder {

        private ImageView cover;
        private TextView description;
        private View deleteButton;
        private TextView retryButton;
        private TextView stateText;
        private ProgressBar progressBar;
        private ImageView maskView;

        public UploadViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover_iv);
            description = itemView.findViewById(R.id.text_desc);
            retryButton = itemView.findViewById(R.id.btn_retry);
            stateText = itemView.findViewById(R.id.text_state);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            progressBar = itemView.findViewById(R.id.progress);
            maskView = itemView.findViewById(R.id.mask_view);
            // Handlers are attached at creation rather than on bind, so they stay through
            // recycling; being static method references, they receive only the clicked View, with
            // no holder or item.
            retryButton.setOnClickListener(UploadViewHolder::onRetryClick);
            deleteButton.setOnClickListener(UploadViewHolder::onDeleteClick);
        }

        protected static void onRetryClick(View v) {

        }

        protected static void onDeleteClick(View v) {

        }
    }
}
