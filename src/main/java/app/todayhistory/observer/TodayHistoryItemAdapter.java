/*
 * Creates and binds the rows of the history detail list. onCreateViewHolder inflates a data-bound
 * row. bindItem attaches the HistoryItemViewModel, colors lemma words inside the title, sets the
 * description text, and chooses divider and arrow visibility from the row's position.
 */
package app.todayhistory.observer;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.kc.network.HistoryEvents;

import app.databinding.TodayHistoryItemBinding;
import app.ui.recycler.ItemProvider;

public class TodayHistoryItemAdapter extends ItemProvider {
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        TodayHistoryItemBinding binding =
                DataBindingUtil.inflate(inflater,
                        R.layout.layout_today_history_item, parent, false);
        return new ItemViewHolder(binding.getRoot());
    }

    public void bindItem(@NonNull ItemViewHolder holder, @NonNull HistoryItemViewModel data) {
        // A row view without a data binding is left untouched.
        TodayHistoryItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setViewModel(data);
            binding.executePendingBindings();

            HistoryEvents events = data.events;
            String title = events.title;
            String lemma = events.lemma;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(title);

            // highlight every comma-separated lemma that appears in the title
            if (!TextUtils.isEmpty(lemma)) {
                String[] lemmaArray = lemma.split(",");
                for (int i = 0; i < lemmaArray.length; i++) {
                    // Only the first occurrence of each lemma is colored. For example, title
                    // "Battle of X" with lemma "Battle,X" gives spans 0–6 and 10–11. A lemma
                    // absent from the title is skipped. An empty piece, as from "a,,b", matches at
                    // 0 with a zero-length span.
                    int start = title.indexOf(lemmaArray[i]);
                    if (start >= 0) {
                        // Exclusive-inclusive means text inserted at the span's end would also
                        // take the color.
                        builder.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#6487FA")),
                                start,
                                start + lemmaArray[i].length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
            }
            binding.titleText.setText(builder);
            binding.dateText.setText(data.events.desc);

            // adapter position minus the header view
            int pos = holder.getAdapterPosition() - 1;

            // The first row shows both divider and arrow, even when it is also the last. A row
            // whose pos equals getAdapter().getItemCount() - 1 hides both. Any other row keeps the
            // arrow without a divider.
            if (pos == 0) {
                binding.divider.setVisibility(View.VISIBLE);
                binding.arrowImage.setVisibility(View.VISIBLE);
            } else if (pos == getAdapter().getItemCount() - 1) {
                binding.divider.setVisibility(View.GONE);
                binding.arrowImage.setVisibility(View.GONE);
            } else {
                binding.arrowImage.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The casts are unchecked, so this provider must be registered only for
        // HistoryItemViewModel data.
        bindItem((ItemViewHolder) holder, (HistoryItemViewModel) data);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
