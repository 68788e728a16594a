/*
 * A search screen: text typed into the input field goes to SearchInputPresenter, and that
 * presenter's results come back through onSearchResult into a list with a single row type. An
 * empty result switches to a "no result" panel that echoes the typed text. An error or a missing
 * list shows the adapter's error view instead. Clearing the input, either by deleting it or by
 * tapping the clear button, empties the list and hides the clear button. When a screen started
 * with request code 1100 returns OK with data, this screen passes that data back to its own caller
 * and closes.
 */
package com.baidu.baike.activity.video.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.RecommendWordList;
import app.storage.StatusBarUtil;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.baidu.baike.core.util.AppUtils;

public class VideoSearchActivity extends BaseTitleActivity implements SearchResultCallback {
    /**
     * Values accepted by showState. Any other value changes nothing.
     */
    public final static int STATE_NO_RESULT = 1;     // 无结果
    public final static int STATE_RESULT = 2;        // 结果
    @Bind(R.id.et_video_search) EditText mEditSearch;
    @Bind(R.id.btn_delete) ImageButton mTextClear;       // 删除所输入文字框
    @Bind(R.id.text_cancel) TextView mTvCancel;          // 取消
    @Bind(R.id.rcv_recommend) BKRecyclerView mRecyclerView;
    @Bind(R.id.linear_no_result) LinearLayout mNoResult;
    @Bind(R.id.text_search_world) TextView mSearchText;

    private ProviderAdapter<RecommendWordList.RecommendWordModel> resultAdapter;
    /**
     * Built during field initialisation with this activity as the result callback, and also
     * returned from createPresenter, so the base class and this screen use the same instance.
     */
    SearchInputPresenter searchPresenter = new SearchInputPresenter(this);

    public static final String EXTRA_WORD = "WORD_key";
    /**
     * Extra key for the list of already chosen words. VideoSearchMultiResultsActivity reuses the
     * same key, so the list keeps one name across both screens.
     */
    public static final String EXTRA_SELECTED_WORD = "selected_word_key";
    /**
     * Stays null when the launching intent carries no selected-words extra.
     */
    RecommendWordList selectedWords;

    public static Intent createIntent(Context context) {
        return new Intent(context, VideoSearchActivity.class);
    }

    /**
     * The list is stored as a Serializable extra and read back with getSerializableExtra in
     * loadSelectedWords.
     */
    public static Intent createIntentWithWords(Context context, RecommendWordList selectedWords) {
        Intent intent = new Intent(context, VideoSearchActivity.class);
        intent.putExtra(EXTRA_SELECTED_WORD, selectedWords);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Relays only an OK result for request 1100 that carries data. Every other result is
        // ignored, and this screen stays open.
        if (resultCode == RESULT_OK && requestCode == 1100
                && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_video_search);
        StatusBarUtil.setStatusBarColor(this, this.getResources().getColor(R.color.common_white));
        // Runs after setContentView because setupViews uses the views from activity_video_search.
        setupViews();
        loadSelectedWords();
    }

    private void loadSelectedWords(){
        Intent intent = getIntent();
        if (intent != null){
            // The cast yields null when the extra is absent, which isSelected treats as nothing
            // selected.
            selectedWords = (RecommendWordList)intent.getSerializableExtra(EXTRA_SELECTED_WORD);
        }
    }

    private void setupViews() {
        // Gives the presenter the input field. Its results come back through onSearchResult on
        // this activity.
        searchPresenter.attachSearchInput(mEditSearch);
        mEditSearch.addTextChangedListener(new SearchTextWatcher());
        // Results arrive as one full replacement, so the list offers no pull-to-refresh and no
        // paging.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new ProviderAdapter<>();
        VideoSearchProvider provider = new VideoSearchProvider();
        provider.setListener(new ProviderItemClickListener(this));
        resultAdapter.register(provider);
        resultAdapter.setErrorListener(new AdapterEventListener(this));
        mRecyclerView.setAdapter(resultAdapter);
        mEditSearch.setOnEditorActionListener(new EditorActionListener(this));
    }

    /**
     * For STATE_NO_RESULT, shows the panel with the current input text, hides the list and empties
     * the adapter's backing list. For STATE_RESULT, hides the panel and shows the list.
     */
    private void showState(int state) {
        switch (state) {
            case STATE_NO_RESULT:
                mNoResult.setVisibility(View.VISIBLE);   // 显示无搜索结果
                mSearchText.setText(mEditSearch.getText());
                mRecyclerView.setVisibility(View.GONE);
                resultAdapter.getItems().clear();
                break;
            case STATE_RESULT:      // 显示搜索结果
                mNoResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    /***************************************************************************************************
     * 延伸接口
     ***************************************************************************************************/

    @Override
    public void onSearchResult(RecommendWordList result, ErrorCode errorCode) {
        // An error code, a null result or a null list shows the adapter's error view and leaves
        // the current state as it is.
        if (errorCode != ErrorCode.SUCCESS || result == null || result.list == null){
            resultAdapter.showError();
            return;
        }
        // Example: a list of 3 words shows the list and replaces its rows with those 3. An empty
        // list shows the no-result panel with the typed text.
        if (result.list.size() > 0){
            showState(STATE_RESULT);
            resultAdapter.replaceItems(result.list);
        }else {
            showState(STATE_NO_RESULT);
        }
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the text becomes empty, the screen goes back to its starting look: the clear
            // button is hidden, the list is shown but emptied, and the adapter is notified.
            if (s.length() <= 0) {
                mTextClear.setVisibility(View.GONE);
                showState(STATE_RESULT);
                resultAdapter.getItems().clear();
                resultAdapter.notifyDataSetChanged();
            } else {
                mTextClear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @OnClick(R.id.text_cancel)
    public void onCancelClick(View view) {
        // Hides the keyboard before finishing, so it does not stay up over the previous screen.
        AppUtils.hideKeyboard(this);
        finish();
    }

    @OnClick(R.id.btn_delete)
    public void onDeleteInputClick(View view) {
        // Setting empty text fires SearchTextWatcher, and the watcher performs the list reset.
        mEditSearch.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 退出隐藏软键盘
        AppUtils.hideKeyboard(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return searchPresenter;
    }

    /**
     * Matches through List.contains, so it depends on RecommendWordModel's equals. Returns false
     * when no selected list was passed in.
     */
    private boolean isSelected(RecommendWordList.RecommendWordModel word){
        if (selectedWords != null && selectedWords.list != null){
            return selectedWords.list.contains(word);
        }else {
            return false;
        }
    }

}
