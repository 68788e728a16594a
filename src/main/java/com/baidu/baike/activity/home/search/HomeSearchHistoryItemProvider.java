/*
 * Renders one past search word per row. onCreateViewHolder inflates item_home_search into a
 * SearchHistoryHolder, and onBindViewHolder casts its arguments and hands them to bindHolder,
 * which shows the word's lemmaTitle and wires two click targets. Taps on the whole row and taps on
 * the arrow button each get their own handler carrying this provider and the row's model, matching
 * the two callbacks of OnHistoryItemListener.
 */
package com.baidu.baike.activity.home.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.net.SearchWordsList;

/**
 * 搜索界面-历史搜索词-常规项Provider
 * */
public class HomeSearchHistoryItemProvider extends ItemProvider {

    OnHistoryItemListener listener;

    public HomeSearchHistoryItemProvider( int... weights ) {
        super( weights );
    }

    public void setListener ( OnHistoryItemListener l ) {
        listener = l;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder ( @NonNull LayoutInflater inflater , @NonNull ViewGroup parent ) {
        return onCreateHolder( inflater , parent );
    }

    @NonNull
    protected SearchHistoryHolder onCreateHolder ( @NonNull LayoutInflater inflater , @NonNull ViewGroup parent ) {
        View root = inflater.inflate(
                R.layout.item_home_search , parent , false );
        return new SearchHistoryHolder( root );
    }

    @Override
    public void onBindViewHolder ( @NonNull RecyclerView.ViewHolder h , @NonNull Object object ) {
        // The casts need the adapter to route only this provider's own holders and
        // SearchWordsModel items here; any other pairing throws ClassCastException.
        bindHolder( ( SearchHistoryHolder ) h , ( SearchWordsList.SearchWordsModel ) object );
    }

    protected void bindHolder ( @NonNull SearchHistoryHolder holder , @NonNull SearchWordsList
            .SearchWordsModel searchWordsModel ) {
        holder.mName.setText( searchWordsModel.lemmaTitle );
        // Handlers are replaced on every bind because a recycled holder may show a different
        // model; setOnClickListener keeps one listener per view, so the previous model's handler
        // is dropped.
        holder.itemView.setOnClickListener( new HistoryItemClickListener( this ,
                searchWordsModel ) );
        holder.mArrow.setOnClickListener( new ArrowClickListener( this ,
                searchWordsModel ) );
    }

    public interface OnHistoryItemListener {
        void onItemClick ( SearchWordsList.SearchWordsModel model );

        void onArrowClick ( SearchWordsList.SearchWordsModel model );
    }

    static class SearchHistoryHolder extends RecyclerView.ViewHolder {
        @Bind( R.id.tv_name )
        TextView mName;
        @Bind( R.id.image_arrow )
        ImageButton mArrow;

        public SearchHistoryHolder ( View itemView ) {
            super( itemView );
            ButterKnife.bind( this , itemView );
        }
    }
}
