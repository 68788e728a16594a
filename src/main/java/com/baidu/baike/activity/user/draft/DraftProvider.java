/*
 * Turns Draft items into list rows for a provider-based adapter. onCreateViewHolder inflates the
 * row layout into a DraftHolder. onBindViewHolder fills it with the draft's title, date and image,
 * and attaches edit and delete click handlers that carry the provider, the holder and the draft.
 * The DraftItemListener set through setListener is kept in mListener.
 */
package com.baidu.baike.activity.user.draft;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.db.entity.Draft;
import com.baidu.baike.common.image.ImageLoader;
import app.storage.StringUtils;

import app.ui.recycler.ItemProvider;

public class DraftProvider extends ItemProvider {

    public interface DraftItemListener {
        void onEdit(int position, Draft draft);
        void onDelete(int position, Draft draft);
    }

    static class DraftHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_pic)
        ImageView mPic;
        @Bind(R.id.text_title)
        TextView mTitle;
        @Bind(R.id.text_time)
        TextView mTime;
        @Bind(R.id.btn_edit)
        Button mBtnEdit;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;
        public DraftHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    DraftItemListener mListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@NonNull Object item) {
        // Both casts assume this provider is only given DraftHolder rows and Draft items; any
        // other type throws ClassCastException.
        bindDraftHolder((DraftHolder)holder,(Draft)item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,@NonNull ViewGroup parentLayout) {
        return createDraftHolder(inflater,parentLayout);
    }

    public void setListener(DraftProvider.DraftItemListener listener){
        mListener = listener;
    }

    @NonNull
    protected DraftHolder createDraftHolder(@NonNull LayoutInflater inflater,@NonNull ViewGroup parentLayout){
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_user_draft,parentLayout,false);
        return new DraftHolder(view);
    }

    protected void bindDraftHolder(@NonNull DraftHolder holder,@NonNull Draft item) {
        String title = item.getTitle();
        // A draft with an empty title shows its date as the title, so the date then appears on
        // both lines.
        if(StringUtils.isEmpty(title)){
            title = item.getDate();
        }

        holder.mTitle.setText(title);
        holder.mTime.setText(item.getDate());

        ImageLoader.load(holder.itemView.getContext(),item.getImageUrl(),holder.mPic,R.drawable.ic_default_list_item_bg);

        final DraftHolder finalHolder = holder;
        final Draft finalItem = item;

        // Handlers are replaced on every bind, so a recycled holder's buttons refer to the draft
        // it now shows.
        holder.mBtnEdit.setOnClickListener(new EditClickListener(this, finalHolder, finalItem));
        holder.mBtnDelete.setOnClickListener(new DeleteClickListener(this, finalHolder, finalItem));
    }
}
