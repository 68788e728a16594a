/*
 * Runs a lemma-list search and publishes each outcome as a SearchResult event. search stores
 * keyword and loadMore and asks LemmaListLoader to send the request. The loader hands a success
 * consumer and a failure consumer to requestNoResult, and its onLoaded and onLoadFailed forward
 * the outcome to the SearchCallback built in the constructor, a ResultHandler. ResultHandler sets
 * the result on resultHolder.results. reload repeats the stored request, so before any search it
 * sends a null keyword.
 */
package com.baidu.eureka.page.authentication;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.LemmaListV1;

import app.ui.base.ActivityObserver;
import app.ui.base.ViewRequestBinder;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.livedata.SingleLiveEvent;
import app.account2.LemmaListConsumer;
import app.account2.SearchFailureConsumer;

import java.util.ArrayList;
import java.util.List;

public class AuthSearchViewModel extends BaseViewModel {

    public ArrayList<AuthSearchEntry> entries = new ArrayList<>();
    public String keyword;
    public boolean loadMore;
    public ResultHolder resultHolder = new ResultHolder();

    public SearchCallback callback; // 搜索回调
    public LemmaListLoader searchRequest; // 搜索请求
    /**
     * SearchTask's call finishes the view model; it does not rerun the search.
     */
    public BindingCommand retryTask = new BindingCommand<>(new SearchTask(this));

    public AuthSearchViewModel(@NonNull Application application) {
        super(application);
        // The loader reports on the main thread through this callback, which sets each outcome into
        // resultHolder, so two replies in one turn of the loop are both delivered.
        callback = new ResultHandler(this);
        searchRequest = new LemmaListLoader(callback);
    }

    public void search(String keyword, boolean loadMore) {
        this.keyword = keyword;
        this.loadMore = loadMore;
        // loadMore is not sent to the API; it only travels with the consumers so that each result
        // reports which kind of search produced it.
        searchRequest.load(keyword, loadMore);
    }

    /**
     * 重新搜索
     */
    public void reload() {
        // Reuses the values the last search stored, so a retry keeps the same keyword and loadMore
        // flag.
        searchRequest.load(keyword, loadMore);
    }

    /**
     * 搜索结果
     */
    public class SearchResult {

        public ErrorCode errorCode;

        /**
         * Null whenever errorCode is not SUCCESS, as ResultHandler builds it.
         */
        public List<AuthSearchEntry> resultEntries;

        public String resultKeyword;

        public boolean resultLoadMore;

        public SearchResult(ErrorCode errorCode, List<AuthSearchEntry> entries, String keyword, boolean loadMore) {
            this.errorCode = errorCode;
            this.resultEntries = entries;
            this.resultKeyword = keyword;
            this.resultLoadMore = loadMore;
        }
    }

    public class ResultHolder {
        public SingleLiveEvent<SearchResult> results = new SingleLiveEvent<>();
    }

    /**
     * 搜索回调
     */
    public interface SearchCallback extends ActivityObserver {

        public void onResult(LemmaListV1 response, ErrorCode errorCode, String keyword, boolean loadMore);
    }

    /**
     * 搜索请求
     */
    public class LemmaListLoader extends ViewRequestBinder {

        public SearchCallback callback;

        public LemmaListLoader(SearchCallback callback) {
            this.callback = callback;
        }

        public void load(String keyword, boolean loadMore) {
            // Only the keyword goes into the API call.
            requestNoResult(HttpHelper.api().lemmaListV1(keyword),
                    new LemmaListConsumer(this, keyword, loadMore),
                    new SearchFailureConsumer(this, keyword, loadMore));
        }

        public void onLoaded(String keyword, boolean loadMore, LemmaListV1 response) throws Throwable {
            // A successful load always reports ErrorCode.SUCCESS, which is the value ResultHandler
            // checks to build entries.
            callback.onResult(response, ErrorCode.SUCCESS, keyword, loadMore);
        }

        public void onLoadFailed(String keyword, boolean loadMore, ApiException e) throws Throwable {
            // Failure passes a null response and the exception's local error code, so the callback
            // must not read the response here.
            callback.onResult(null, e.getLocalErrorCode(), keyword, loadMore);
        }
    }
}
