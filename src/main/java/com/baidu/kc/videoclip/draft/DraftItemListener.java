package com.baidu.kc.videoclip.draft;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.videoclip.ResourceIds;

import java.io.File;

import app.ui.recycler.ItemProvider;

/**
 * A draft's row: its cover, title and save time. In edit mode the row shows its check box, and a
 * tap selects or unselects it.
 */
public class DraftItemListener extends ItemProvider<DraftItem, DraftItemListener.DraftHolder> {

    @NonNull
    @Override
    public DraftHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new DraftHolder(inflater.inflate(ResourceIds.LayoutIds.item_local_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DraftHolder holder, @NonNull DraftItem item) {
        DraftRecord record = item.getRecord();
        holder.title.setText(record.getTitle());
        holder.time.setText(record.getTime());
        if (!TextUtils.isEmpty(record.getCoverPath()) && new File(record.getCoverPath()).exists()) {
            holder.cover.setImageURI(Uri.fromFile(new File(record.getCoverPath())));
        } else {
            holder.cover.setImageDrawable(null);
        }
        holder.check.setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
        holder.check.setChecked(item.isSelected());
        holder.itemView.setOnClickListener(v -> {
            if (item.isEditing()) {
                item.setSelected(!item.isSelected());
                holder.check.setChecked(item.isSelected());
            }
        });
    }

    static class DraftHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView time;
        final CheckBox check;

        DraftHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(ResourceIds.IdIds.draft_cover);
            title = itemView.findViewById(ResourceIds.IdIds.draft_title);
            time = itemView.findViewById(ResourceIds.IdIds.draft_time);
            check = itemView.findViewById(ResourceIds.IdIds.draft_check);
        }
    }
}
