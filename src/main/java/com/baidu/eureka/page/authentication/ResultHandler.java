/*
 * Turns each loader outcome into a SearchResult set on the view model's results event. On SUCCESS
 * every LemmaDetail in response.list is wrapped, in order, as an AuthSearchEntry; any other code
 * yields a result with null entries.
 */
package com.baidu.eureka.page.authentication;

import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.LemmaDetail;
import com.baidu.kc.network.LemmaListV1;

import java.util.ArrayList;
import java.util.List;

public class ResultHandler implements AuthSearchViewModel.SearchCallback {
    private final AuthSearchViewModel viewModel;

    public ResultHandler(AuthSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(LemmaListV1 response, ErrorCode errorCode, String keyword, boolean loadMore) {
        if (errorCode == ErrorCode.SUCCESS) {
            List<AuthSearchEntry> entries = new ArrayList<>();
            for (LemmaDetail item : response.list) {
                entries.add(new AuthSearchEntry(item));
            }
            // The view model's entries field is left untouched; the new list reaches observers
            // only through the event.
            viewModel.resultHolder.results.setValue(viewModel.new SearchResult(errorCode, entries, keyword, loadMore));
        } else {
            viewModel.resultHolder.results.setValue(viewModel.new SearchResult(errorCode, null, keyword, loadMore));
        }
    }
}
