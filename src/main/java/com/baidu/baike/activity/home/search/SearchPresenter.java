package com.baidu.baike.activity.home.search;

import android.widget.EditText;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.db.SearchHistoryDao;
import com.baidu.kc.network.ErrorCode;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The search page's work: suggestions while the user types (api/wikiapp/searchlemma, 300 ms after
 * the last change), search results (api/wikiapp/searchresult) and the searched words kept on the
 * device (SearchHistoryDao), newest first.
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        super(view);
    }

    /** Asks for suggestions for what is typed, once the typing pauses; an empty box asks none. */
    public void watchSearchInput(EditText input) {
        RxTextView.textChanges(input)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .filter(text -> text.trim().length() > 0)
                .subscribe(this::requestSuggest);
    }

    public void requestSuggest(String word) {
        request(api().recommendHomeSearchWords(word), result -> mView.onSuggestLoaded(result, ErrorCode.SUCCESS),
                code -> mView.onSuggestLoaded(null, code));
    }

    public void search(String word) {
        request(api().homeSearchWords(word), result -> mView.onResultLoaded(result, ErrorCode.SUCCESS),
                code -> mView.onResultLoaded(null, code));
    }

    public void loadHistory() {
        Observable.fromCallable(() -> SearchHistoryDao.getInstance().queryAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(history -> mView.onHistoryLoaded(history, ErrorCode.SUCCESS),
                        e -> mView.onHistoryLoaded(null, ErrorCode.UNKNOWN));
    }

    /** Keeps a searched word (with the page it opened, or "") first in the saved words. */
    public void saveHistory(String title, String url) {
        Observable.fromCallable(() -> SearchHistoryDao.getInstance().save(title, url))
                .subscribeOn(Schedulers.io())
                .subscribe(saved -> { }, e -> { });
    }

    /** Forgets every saved word, then shows the (empty) history. */
    public void clearHistory() {
        Observable.fromCallable(() -> SearchHistoryDao.getInstance().clear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cleared -> loadHistory(), e -> loadHistory());
    }
}
