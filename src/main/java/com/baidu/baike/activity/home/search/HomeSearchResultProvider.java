/*
 * Builds the rows of the search result list. onCreateViewHolder inflates
 * item_home_search_result_list into a HomeSearchResultHolder. onBindViewHolder casts its arguments
 * before bindHolder fills the title and description and subscribes to row clicks. Unlike the two
 * history providers, this class declares no constructor, so it relies on ItemProvider's
 * no-argument one.
 */
package com.baidu.baike.activity.home.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.jakewharton.rxbinding.view.RxView;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.net.SearchResultList;

/**
 * 搜索界面-搜索结果:Provider
 */
public class HomeSearchResultProvider extends ItemProvider {

    OnSearchResultListener listener;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder ( @NonNull LayoutInflater inflater , @NonNull ViewGroup parent ) {
        return onCreateHolder( inflater , parent );
    }

    @NonNull
    protected HomeSearchResultHolder onCreateHolder ( @NonNull LayoutInflater inflater , @NonNull ViewGroup parent ) {
        View root = inflater.inflate(
                R.layout.item_home_search_result_list , parent , false );
        return new HomeSearchResultHolder( root );
    }

    @Override
    public void onBindViewHolder ( @NonNull RecyclerView.ViewHolder h , @NonNull Object object ) {
        bindHolder( ( HomeSearchResultHolder ) h , ( SearchResultList.SearchResultModel ) object );
    }

    public void setListener ( OnSearchResultListener l ) {
        listener = l;
    }

    protected void bindHolder ( @NonNull HomeSearchResultHolder holder , @NonNull SearchResultList
            .SearchResultModel searchResultModel ) {
        // The title is the lemma title, a space and an underscore, then the localized tip string;
        // a title of "Java" shows as "Java _" followed by that tip.
        holder.textWord.setText( searchResultModel.lemmaTitle + " _" +
                holder.itemView.getContext().getString( R.string.search_result_title_tip ) );
        // desc is parsed as HTML, so markup such as em tags shows as styled text instead of
        // literal tags.
        holder.textDesc.setText( Html.fromHtml( searchResultModel.desc ) );
        // Each click emitted for the row view is delivered to a ResultClickListener built with
        // this provider and the bound model.
        RxView.clicks( holder.itemView )
                .subscribe( new ResultClickListener( this , searchResultModel ) );
    }

    public interface OnSearchResultListener {
        void onResultClick ( SearchResultList.SearchResultModel model );
    }

    public static class HomeSearchResultHolder extends RecyclerView.ViewHolder {
        @Bind( R.id.text_word )
        TextView textWord;
        @Bind( R.id.text_desc )
        TextView textDesc;

        public HomeSearchResultHolder ( View itemView ) {
            super( itemView );
            ButterKnife.bind( this , itemView );
        }
    }
}
