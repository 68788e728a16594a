/*
 * Renders one historical event row of the history list from a HomeHistoryModel. Each bind sets the
 * year, title and description, styles the row by its adapter position, and attaches a click
 * handler built from this provider and the row's data. The activity installs an
 * OnDateClickListener through setListener.
 */
package com.baidu.baike.activity.home.history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.net.HomeHistoryList;
import app.ui.recycler.ItemProvider;

public class HomeHistoryProvider extends ItemProvider {
    OnDateClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                     @NonNull Object item) {
        bindItem((HomeHistoryHolder) holder, (HomeHistoryList.HomeHistoryModel) item);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup group) {
        return createHolder(inflater, group);
    }

    public interface OnDateClickListener {
        void onDateClick(String time);
    }

    public void setListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected HomeHistoryHolder createHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup group) {
        return new HomeHistoryHolder(inflater.inflate(R.layout.item_home_history_list, group, false));
    }

    protected void bindItem(@NonNull final HomeHistoryHolder holder,
                         @NonNull HomeHistoryList.HomeHistoryModel data) {
        // Example: position 1 hides the top line and every other position shows it; positions 1
        // and 3 get list_odd and 2 and 4 get list_even. getAdapterPosition returns -1 when the
        // holder has no position, and -1 % 2 is -1 in Java, so such a row takes the odd color.
        int position = holder.getAdapterPosition();
        if (position == 1) {
            holder.mTopLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mTopLine.setVisibility(View.VISIBLE);
        }
        // Visibility and background are set in both branches because holders are recycled between
        // rows and must not keep another row's look.
        if (position % 2 != 0) {
            holder.itemView.setBackgroundColor(
                    holder.itemView.getContext().getResources().getColor(R.color.list_odd));
        } else {
            holder.itemView.setBackgroundColor(
                    holder.itemView.getContext().getResources().getColor(R.color.list_even));
        }
        holder.mDate.setText(data.year);
        holder.mTitle.setText(data.title);
        holder.mDesc.setText(data.desc);
        // The handler receives this provider and the row's model rather than its position, so it
        // stays tied to the data it was bound with.
        holder.itemView.setOnClickListener(new HistoryEntryClickListener(this, data));
    }

    static class HomeHistoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_date)
        TextView mDate;
        @Bind(R.id.text_title)
        TextView mTitle;
        @Bind(R.id.text_desc)
        TextView mDesc;
        @Bind(R.id.text_top_line)
        TextView mTopLine;

        public HomeHistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
