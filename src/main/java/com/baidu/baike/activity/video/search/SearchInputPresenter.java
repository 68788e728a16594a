package com.baidu.baike.activity.video.search;

import android.widget.EditText;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Finds the lemma words a video can be filed under (wikiapp/second/searchmedialemma): for what is
 * typed, 300 ms after the typing pauses, or at once on search.
 */
public class SearchInputPresenter extends BasePresenter<SearchResultCallback> {

    public SearchInputPresenter(SearchResultCallback view) {
        super(view);
    }

    public void attachSearchInput(EditText input) {
        RxTextView.textChanges(input)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(text -> text.toString().trim())
                .filter(text -> text.length() > 0)
                .subscribe(this::search);
    }

    public void search(String word) {
        request(api().searchVideoWords(word), result -> mView.onSearchResult(result, ErrorCode.SUCCESS),
                code -> mView.onSearchResult(null, code));
    }
}
