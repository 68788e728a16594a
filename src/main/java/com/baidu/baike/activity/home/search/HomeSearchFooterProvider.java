/*
 * Supplies the footer row shown under the search history list. onCreateViewHolder inflates the
 * footer layout into a SearchFooterHolder. onBindViewHolder casts the holder and item back and
 * hooks the clear-history button to a click handler built from this provider and the bound
 * SearchWordsModel. A caller registers its OnClearHistoryListener through setListener; each click
 * handler receives the provider object, not the listener.
 */
package com.baidu.baike.activity.home.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.net.SearchWordsList;

/**
 * 搜索界面-历史搜索词-脚视图Provider
 * */
public class HomeSearchFooterProvider extends ItemProvider {

    OnClearHistoryListener listener;

    public HomeSearchFooterProvider( int... weights ) {
        super( weights );
    }

    public void setListener ( OnClearHistoryListener l ) {
        listener = l;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder ( @NonNull LayoutInflater inflater , @NonNull ViewGroup parent ) {
        return onCreateHolder( inflater , parent );
    }

    @NonNull
    protected SearchFooterHolder onCreateHolder ( @NonNull LayoutInflater inflater , @NonNull ViewGroup parent ) {
        // Passing parent with attachToRoot false gives the root the parent's layout parameters but
        // leaves attaching to RecyclerView, which adds the view itself.
        View root = inflater.inflate(
                R.layout.layout_home_search_history_footer , parent , false );
        return new SearchFooterHolder( root );
    }

    @Override
    public void onBindViewHolder ( @NonNull RecyclerView.ViewHolder h , @NonNull Object object ) {
        // Both casts throw ClassCastException unless the adapter pairs this provider only with
        // SearchFooterHolder instances it created and SearchWordsModel items.
        bindHolder( ( SearchFooterHolder ) h , ( SearchWordsList.SearchWordsModel ) object );
    }

    protected void bindHolder ( @NonNull SearchFooterHolder holder , @NonNull SearchWordsList
            .SearchWordsModel searchWordsModel ) {
        holder.mClearHistory.setOnClickListener( new ClearHistoryClickListener( this ,
                searchWordsModel ) );
    }

    public interface OnClearHistoryListener {
        void onClearHistory ( SearchWordsList.SearchWordsModel model );
    }

    static class SearchFooterHolder extends RecyclerView.ViewHolder {
        @Bind( R.id.btn_clear_history )
        TextView mClearHistory;

        public SearchFooterHolder ( View itemView ) {
            super( itemView );
            ButterKnife.bind( this , itemView );
        }
    }
}
