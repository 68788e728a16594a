/*
 * Supplies RecyclerView rows for home-list history entries. onCreateViewHolder inflates
 * item_home_list_history into a HomeHistoryHolder, whose constructor binds the title and content
 * views through ButterKnife. onBindViewHolder casts the holder and the item and hands them to
 * bindItem. bindItem sets the title, loads a background into the content layout and subscribes a
 * click handler built from the row's context and the model.
 */
package com.baidu.baike.activity.home.provider;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.image.ImageLoader;
import com.baidu.baike.common.net.HomeList;
import com.baidu.baike.common.widget.glide.ViewBackgroundTarget;
import com.jakewharton.rxbinding.view.RxView;

public class HomeListHistoryProvider extends ItemProvider {

    public HomeListHistoryProvider(int... types) {
        super(types);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume the adapter routes only HomeHistoryHolder holders and
        // HomeList.HomeModel items to this provider; any other type throws ClassCastException.
        bindItem((HomeHistoryHolder) holder, (HomeList.HomeModel) item);
    }

    @NonNull
    protected HomeHistoryHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot applies the parent's layout params but leaves attaching
        // the view to the RecyclerView.
        View view = inflater.inflate(R.layout.item_home_list_history, parent, false);
        return new HomeHistoryHolder(view);
    }

    protected void bindItem(@NonNull HomeHistoryHolder holder, @NonNull HomeList.HomeModel banner) {
        holder.mTextTitle.setText(banner.title);
        // The image source is the fixed drawable bg_home_list_history rather than a field of the
        // model, so every history row gets the same background.
        ImageLoader.load(holder.itemView.getContext(),
                R.drawable.bg_home_list_history,
                new ViewBackgroundTarget(holder.contentView),
                R.color.common_thirty_percent_transparent, R.drawable.ic_default_list_item_bg);

        // The context is cast to Activity, so this row must be inflated under an Activity context.
        HistoryClickListener historyClickListener = new HistoryClickListener(this, (Activity) holder.itemView.getContext(), banner);
        RxView.clicks(holder.itemView).subscribe(historyClickListener);
    }

    static class HomeHistoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        TextView mTextTitle;
        @Bind(R.id.layout_content)
        RelativeLayout contentView;

        public HomeHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
