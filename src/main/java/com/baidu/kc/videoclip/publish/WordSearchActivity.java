package com.baidu.kc.videoclip.publish;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.LemmaDetail;
import com.baidu.kc.network.LemmaListV1;
import app.core.base.widget.util.RetryActions;
import app.storage.StatusBarUtil;
import app.ui.base.ViewRequestBinder;
import com.baidu.kc.videoclip.ResourceIds;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WordSearchActivity extends BaseTitleActivity implements WordSearchView {

    /**
     * Built along with the activity and handed to the base class through createPresenter, so both
     * share this one instance.
     */
    private WordSearchPresenter presenter = new WordSearchPresenter(this);

    private View cancelView;

    private EditText searchEdit;
    private VSRecyclerView recyclerView;
    private View closeView;
    private View hintView;

    private ImageView hintImage;
    private TextView hintText;

    private VSRecyclerAdapter adapter;

    public WordSearchActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_word_search);
        getTitleBarView().setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.publish_color));
        StatusBarUtil.setStatusBarColor(this, 0, getTitleBarView(), false);
        initViews();
        setupTextWatcher();
        initRecyclerView();
    }

    @Override
    public void onPause() {
        // Hides the keyboard before pausing so it does not stay open over the next screen.
        RetryActions.hideSoftInput(searchEdit, this);
        super.onPause();
    }

    private void initViews() {
        cancelView = findViewById(ResourceIds.IdIds.cancel);
        searchEdit = findViewById(ResourceIds.IdIds.edit_search);
        recyclerView = findViewById(ResourceIds.IdIds.recycler_view);
        closeView = findViewById(ResourceIds.IdIds.close);
        hintView = findViewById(ResourceIds.IdIds.hint);
        hintImage = findViewById(ResourceIds.IdIds.img_hint);
        hintText = findViewById(ResourceIds.IdIds.text_hint);
        cancelView.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
        // The keyboard's search action hides the keyboard and runs the search
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Consumes only the search action. Returning false for other actions leaves them to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEdit.clearFocus();
                RetryActions.hideSoftInput(searchEdit, this);
                performSearch();
                return true;
            }
            return false;
        });
    }

    private void setupTextWatcher() {
        // Hides the base title bar. This screen closes and clears through its own close and cancel
        // views.
        setTitleBarVisibility(View.GONE);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including the programmatic clear from the cancel button, so
                // each keystroke sends a new query.
                performSearch();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new VSRecyclerAdapter<>();
        adapter.register(WordItem.TYPE_WORD_ITEM, new WordItemDelegate(this));
        // Results arrive as one list per query, so paging and pull-to-refresh are switched off.
        recyclerView.setHasMore(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        Drawable drawable = getResources().getDrawable(ResourceIds.DrawableIds.search_word_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void performSearch() {
        String query = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(query)) {
            presenter.searchLemma(query);
        } else {
            adapter.clearItems();
        }
        // Shows the list right away, before the presenter answers. A later error or empty result
        // brings the hint panel back.
        showResults();
    }


    @Override
    public ViewRequestBinder createPresenter() {
        return presenter;
    }

    @Override
    public void onLemmaListResult(LemmaListV1 lemmaList, ErrorCode errorCode) {
        // A network error shows the no-network hint and drops any earlier results, so stale words
        // are not shown under the hint.
        if (errorCode == ErrorCode.NETWORK_ERROR) {
            showNetworkError();
            adapter.clearItems();
        } else {
            // Treats a null response, a null list and a zero-length list alike as "not found".
            if (lemmaList != null && lemmaList.list != null && lemmaList.list.size() > 0) {
                List<WordItem> wordItems = new ArrayList<>();
                for (LemmaDetail lemmaDetail : lemmaList.list) {
                    // Search results are always lemma-type and never pinned, so they get the baike
                    // icon and source label.
                    WordItem wordItem = new WordItem(lemmaDetail.lemmaId, lemmaDetail.lemmaTitle, lemmaDetail.lemmaDesc, WordItem.TYPE_LEMMA, false);
                    wordItems.add(wordItem);
                }
                adapter.replaceItems(wordItems);
                // The adapter is attached only here, after the first non-empty result. Before
                // that, clearItems only empties an adapter that the list does not yet show.
                recyclerView.setAdapter(adapter);
            } else {
                adapter.clearItems();
                showEmptyResult();
            }
        }
    }

    private void showNetworkError() {
        hintView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        hintImage.setImageResource(ResourceIds.DrawableIds.no_network);
        hintText.setText(ResourceIds.StringIds.ugc_capture_network_error);
    }

    private void showEmptyResult() {
        hintView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        hintImage.setImageResource(ResourceIds.DrawableIds.search_empty);
        hintText.setText(ResourceIds.StringIds.lemma_not_found);
    }

    private void showResults() {
        hintView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Compares by identity against the two views this listener was attached to. Clearing
            // the text triggers afterTextChanged, which sees an empty query and clears the list.
            if (view == cancelView) {
                searchEdit.setText("");
            } else if (view == closeView) {
                finish();
            }
        }
    };

}
