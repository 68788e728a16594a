/*
 * Runs the search screen: text in mSearchText goes to a SearchPresenter, and its callbacks
 * onHistoryLoaded, onSuggestLoaded and onResultLoaded fill one of three ProviderAdapters that are
 * swapped onto the single BKRecyclerView. mState, written only by showState, records which of five
 * screens is shown and decides how searchText, showSuggest and the text watcher react. A search
 * either starts WebLauncher with the url of a suggestion or result whose title matches the query,
 * or requests results and saves the query to history. onCreate builds the views and adapters
 * before loadHistory because the history callback uses them.
 */
package com.baidu.baike.activity.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebLauncher;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.db.entity.SearchHistoryEntity;
import com.baidu.kc.tools.utils.NetworkUtils;
import app.storage.StringUtils;
import app.home.launch.ThreadUtils2;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.SearchResultList;
import com.baidu.baike.common.net.SearchWordsList;
import com.baidu.baike.common.widget.dialog.ConfirmDialog;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.baidu.baike.core.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class HomeSearchActivity extends BaseTitleActivity implements SearchView {

    /**
     * Values held in mState; showState maps each one to which of mTipText, mRecyclerView and
     * mHeaderView are visible.
     */
    public static final int STATE_EMPTY = 0;
    public static final int STATE_HISTORY = 1;
    public static final int STATE_SUGGEST = 2;
    public static final int STATE_NO_RESULT = 3;
    public static final int STATE_RESULT = 4;

    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;
    @Bind(R.id.edit_search)
    EditText mSearchText;
    @Bind(R.id.btn_delete)
    ImageButton mTextClear;
    @Bind(R.id.text_tip)
    TextView mTipText;

    private ProviderAdapter<SearchWordsList.SearchWordsModel> mHistoryAdapter;
    private ProviderAdapter<SearchWordsList.SearchWordsModel> mSuggestAdapter;
    private ProviderAdapter<SearchResultList.SearchResultModel> mResultAdapter;
    /**
     * Created at field initialization, so createPresenter returns the same instance the activity's
     * own calls use.
     */
    SearchPresenter mPresenter = new SearchPresenter(this);
    //临时搜索列表的title
    private View mHeaderView;
    /**
     * Tip line inside mHeaderView, rewritten with the highlighted query each time STATE_RESULT is
     * shown.
     */
    private TextView mResultTipText;
    /**
     * Holds 0, STATE_EMPTY, until the first showState call.
     */
    private int mState;
    /**
     * When true, an empty suggestion response on the history screen runs a search instead;
     * onSuggestLoaded then resets it to false.
     */
    boolean mRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        getWindow().setBackgroundDrawable(null);
        initSearchView();
        initRecyclerView();
        initHistoryAdapter();
        initSuggestAdapter();
        initResultAdapter();
        // Comes after every init call, since onHistoryLoaded uses mHistoryAdapter, mRecyclerView
        // and mHeaderView.
        mPresenter.loadHistory();
    }

    /**
     * 初始化searchview
     */
    private void initSearchView() {
        mSearchText.setOnEditorActionListener(new SearchEditorActionListener());
        mSearchText.addTextChangedListener(new SearchTextWatcher());
        mPresenter.watchSearchInput(mSearchText);
        // Inflated with no parent so it stays detached; showState attaches it as a list header
        // only in STATE_RESULT.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_home_search_result_header, null);
        mResultTipText = (TextView) mHeaderView.findViewById(R.id.text_tip);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 初始化浏览历史adapter
     */
    private void initHistoryAdapter() {
        mHistoryAdapter = new ProviderAdapter<>();
        // The numbers 1 and 2 are the model.type values onHistoryLoaded gives to history rows and
        // to the trailing footer row.
        HomeSearchHistoryItemProvider historyProvider = new HomeSearchHistoryItemProvider(1);
        HomeSearchFooterProvider footerProvider = new HomeSearchFooterProvider(2);
        mHistoryAdapter.register(historyProvider);
        mHistoryAdapter.register(footerProvider);
        footerProvider.setListener(new FooterClickListener(this));
        historyProvider.setListener(new HistoryItemClickListener(this));
    }

    /**
     * 初始化查询联想词adapter
     */
    private void initSuggestAdapter() {
        mSuggestAdapter = new ProviderAdapter<>();
        HomeSearchHistoryItemProvider provider = new HomeSearchHistoryItemProvider();
        mSuggestAdapter.register(provider);
        mSuggestAdapter.setEmptyListener(new SuggestAdapterListener(this));
        provider.setListener(new SuggestItemClickListener(this));
    }

    /**
     * 光标移动到最后
     */
    private void moveCursorToEnd(String lemmaTitle) {
        // Null or empty titles leave the cursor alone; otherwise the selection goes to the trimmed
        // title's length, which is the end only when the box holds exactly that trimmed text.
        if (!StringUtils.isEmpty(lemmaTitle)) {
            //如果text非空，则光标移动到末尾
            mSearchText.setSelection(lemmaTitle.trim().length());
        }
    }

    /**
     * suggestion的点击事件的处理
     *
     * @param suggestionModel 选中的suggetion内容
     */
    void onSuggestionClicked(SearchWordsList.SearchWordsModel suggestionModel) {
        // A null model does nothing; searchText passes null here when no suggestion matched the
        // query.
        if (suggestionModel != null) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showToast(R.string.net_error);
            } else {
                // History is saved before the page is launched, and finish then closes this
                // screen; without network nothing is saved or opened.
                mPresenter.saveHistory(suggestionModel.lemmaTitle, suggestionModel.url);
                WebLauncher.start(this, suggestionModel.url);
                finish();
            }
        }
    }

    //搜索结果的adapter初始化
    private void initResultAdapter() {
        mResultAdapter = new ProviderAdapter<>();
        HomeSearchResultProvider provider = new HomeSearchResultProvider();
        mResultAdapter.register(provider);
        provider.setListener(new ResultItemClickListener(this));
    }

    /**
     * 设置状态，保证list和adpater严格映射
     *
     * @param state 状态
     */
    private void showState(int state, String queryInput) {
        mState = state;
        // The header is always removed first and re-added only for STATE_RESULT, so repeated calls
        // never stack duplicate headers.
        mRecyclerView.removeHeaderView(mHeaderView);
        switch (state) {
            case STATE_EMPTY:
                //啥都没有
                mTipText.setVisibility(View.VISIBLE);
                mTipText.setText(getResources().getString(R.string.home_search_no_history));
                mRecyclerView.setVisibility(View.GONE);
                break;
            case STATE_HISTORY:
                mTipText.setVisibility(View.GONE);
                mHeaderView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case STATE_SUGGEST:
                mTipText.setVisibility(View.GONE);
                mHeaderView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case STATE_NO_RESULT:
                mTipText.setVisibility(View.VISIBLE);
                mTipText.setText(getResources().getString(R.string.search_no_result, queryInput));
                mRecyclerView.setVisibility(View.GONE);
                break;
            case STATE_RESULT:
                // The query is wrapped in a red font tag inside the search_tip text and rendered
                // through Html.fromHtml.
                String resultTip = getResources().getString(R.string.search_tip, "<font color='#FF3A3A'>" + queryInput + "</font>");
                mResultTipText.setText(Html.fromHtml(resultTip));
                mRecyclerView.addHeaderView(mHeaderView);
                mTipText.setVisibility(View.GONE);
                mHeaderView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 展示搜索历史
     *
     * @param searchWordsList 浏览历史列表
     */
    private void showHistory(List<SearchWordsList.SearchWordsModel> searchWordsList) {
        if (searchWordsList != null && searchWordsList.size() > 0) {
            //有数据，默认展示历史类型
            showState(STATE_HISTORY, "");
            // The adapter is reattached only if another one is showing; otherwise only the items
            // are replaced.
            if (!mHistoryAdapter.equals(mRecyclerView.getAdapter())) {
                mRecyclerView.setAdapter(mHistoryAdapter);
            }
            mHistoryAdapter.replaceItems(searchWordsList);
        } else {
            //无数据,
            showState(STATE_EMPTY, "");
        }
    }

    /**
     * 展示查询建议
     *
     * @param results 查询内容相应
     */
    private void showSuggest(SearchWordsList results) {
        if (results != null && results.list != null) {
            //有结果或者查询结果为空时展示
            mSuggestAdapter.replaceItems(results.list);
            // While the no-result tip is up, new suggestions fill the adapter but stay hidden; the
            // text watcher leaves STATE_NO_RESULT on the next non-empty edit.
            if (mState != STATE_NO_RESULT) {
                if (!mSuggestAdapter.equals(mRecyclerView.getAdapter())) {
                    mRecyclerView.setAdapter(mSuggestAdapter);
                }
                showState(STATE_SUGGEST, "");
            }
        } else {
            // A null response or list empties the suggestions without changing state or adapter.
            mSuggestAdapter.clearItems();
        }
    }

    /**
     * 展示查询结果
     *
     * @param resultList 查询结果
     */
    private void showResult(SearchResultList resultList) {
        // A null response, a null list and zero rows all count as no result; the tip shows the
        // untrimmed box text.
        if (resultList == null || resultList.list == null || resultList.list.size() <= 0) {
            showState(STATE_NO_RESULT, mSearchText.getText().toString());
        } else {
            for (int i = 0; i < resultList.list.size(); i++) {
                SearchResultList.SearchResultModel resultModel = resultList.list.get(i);
                // The match is exact and case-sensitive against the untrimmed box text: with the
                // box holding Java and results Java and JavaScript, the Java url is saved and
                // opened, while java would match neither.
                if (!StringUtils.isEmpty(resultModel.lemmaTitle)
                        && resultModel.lemmaTitle.equals(mSearchText.getText().toString())) {
                    //直接跳转到
                    mPresenter.saveHistory(resultModel.lemmaTitle, resultModel.url);
                    WebLauncher.start(this, resultModel.url);
                    // Returns without showing the list and, unlike a suggestion click, without
                    // finishing the activity.
                    return;
                }
            }
            showState(STATE_RESULT, mSearchText.getText().toString());
            mRecyclerView.setAdapter(mResultAdapter);
            mResultAdapter.replaceItems(resultList.list);
        }
    }

    /**
     * 弹出清空搜索历史文案
     */
    final void showClearHistoryDialog() {
        new ConfirmDialog.ConfirmDialogBuilder()
                .with(this)
                .setButtons(R.string.cancel, R.string.ok)
                .setMessage(getString(R.string.search_history_clear_tip))
                .setOnConfirmListener(new ClearHistoryListener(this))
                .show();
    }

    @Override
    public void onSuggestLoaded(SearchWordsList result, ErrorCode code) {
        //联想词为空且展示历史时,直接执行搜索
        if ((result != null && result.list != null && result.list.size() > 0) || mState != STATE_HISTORY || !mRetried) {
            // Suggestions are shown unless all three hold: the response has no entries, the screen
            // is in STATE_HISTORY and mRetried is true.
            showSuggest(result);
        } else {
            // In that case the current input is searched instead, and mRetried is cleared so the
            // fallback happens once per flag.
            searchText();
            mRetried = false;
        }
    }

    @Override
    public void onResultLoaded(SearchResultList result, ErrorCode code) {
        showResult(result);
    }

    @Override
    public void onHistoryLoaded(List<SearchHistoryEntity> history, ErrorCode code) {
        // A failure code, a null list and zero entries are all treated as having no history.
        if (code == ErrorCode.SUCCESS && history != null && history.size() > 0) {
            List<SearchWordsList.SearchWordsModel> searchWordsList = new ArrayList<>();
            // Each entity becomes a type-1 row with its title and url, and one type-2 footer row
            // is appended, so three saved searches give four rows.
            for (int i = 0; i < history.size(); i++) {
                SearchWordsList.SearchWordsModel model = new SearchWordsList.SearchWordsModel();
                model.type = 1;
                model.lemmaTitle = history.get(i).getTitle();
                model.url = history.get(i).getUrl();
                searchWordsList.add(model);
            }
            SearchWordsList.SearchWordsModel footer = new SearchWordsList.SearchWordsModel();
            footer.type = 2;
            searchWordsList.add(footer);
            showHistory(searchWordsList);
        } else {
            // EmptyHistoryTask is queued with a 50 ms delay, while showHistory(null) switches to
            // STATE_EMPTY at once.
            ThreadUtils2.postDelayed(new EmptyHistoryTask(this), 50L);
            showHistory((List<SearchWordsList.SearchWordsModel>) null);
        }
    }

    @OnClick(R.id.image_search)
    public void searchText() {
        // Without network only a toast appears; nothing is searched or saved.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.net_error);
        } else {
            boolean isItemLabel = false;
            String currentInput = mSearchText.getText().toString().trim();
            // Everything below runs only when AppUtils.hideSoftInput returns true.
            if (AppUtils.hideSoftInput(this)) {
                if (!TextUtils.isEmpty(currentInput)) {
                    // In the suggestion state, a suggestion whose title equals the trimmed input,
                    // ignoring case, is opened directly; input java matches a suggestion JAVA.
                    if (mState == STATE_SUGGEST) {
                        //选定和当前搜索词一致的suggestion进行跳转
                        SearchWordsList.SearchWordsModel model = null;
                        List<SearchWordsList.SearchWordsModel> dataList = mSuggestAdapter.getItems();
                        if (mRecyclerView.getAdapter() == mSuggestAdapter
                                && dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                model = mSuggestAdapter.getItem(i);
                                if (currentInput.toLowerCase().equals(model.lemmaTitle.toLowerCase())) {
                                    isItemLabel = true;
                                    break;
                                }
                            }
                            // With no match a normal search is requested and model is cleared, so
                            // the onSuggestionClicked call below does nothing.
                            if (!isItemLabel) {
                                //没有一致的suggestion
                                model = null;
                                mPresenter.search(currentInput);
                            }
                            onSuggestionClicked(model);
                        } else {
                            // Suggestions are not attached or are empty, so they are discarded and
                            // a normal search is requested.
                            mSuggestAdapter.clearItems();
                            mPresenter.search(currentInput);
                        }
                    }
                    // On the history screen old results are cleared before the search; in states
                    // other than suggestion and history no search is requested here.
                    if (mState == STATE_HISTORY) {
                        mResultAdapter.clearItems();
                        //首次进入的时候判断
                        mPresenter.search(currentInput);
                    }
                    // Any query not taken from a matching suggestion is saved with an empty url,
                    // whichever branch ran.
                    if (!isItemLabel) {
                        //未匹配到suggestion，记录搜索词
                        mPresenter.saveHistory(currentInput, "");
                    }
                } else {
                    //搜索词为空,则进行提示
                    showToast(getResources().getString(R.string.search_text_null));
                }
            }
        }
    }

    @OnClick(R.id.text_cancel)
    public void onCancelClick(View view) {
        AppUtils.hideSoftInput(HomeSearchActivity.this);
        finish();
    }

    @OnClick(R.id.btn_delete)
    public void onDeleteInputClick(View view) {
        // Clearing the text fires SearchTextWatcher.onTextChanged with an empty sequence, which
        // hides this button and reloads history unless results are shown.
        mSearchText.setText("");
    }

    @Override
    public void onErrorClicked() {
        super.onErrorClicked();
        // After the base class handles the error click, the current input is searched again.
        searchText();
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeSearchActivity.class);
    }

    /**
     * 编辑框键盘事件的监听
     */
    private class SearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires for the IME search action or an Enter key, and only on key-down or when no
            // KeyEvent comes with the action, so a hardware Enter's down and up pair searches
            // once.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                // When no suggestions exist yet and the history list is attached, a suggestion
                // request goes out first; searchText runs in every case.
                if (mSuggestAdapter.getItemCount() == 0 && mRecyclerView.getAdapter() == mHistoryAdapter) {
                    //尚无联想词时先请求联想词
                    if (NetworkUtils.isNetworkAvailable(HomeSearchActivity.this)) {
                        mPresenter.requestSuggest(mSearchText.getText().toString());
                    }
                }
                searchText();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // applies.
            return false;
        }
    }

    /**
     * 编辑框内容变化的监听
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text hides the clear button and reloads history, except on the result screen,
            // where the results stay.
            if (s.length() <= 0) {
                mTextClear.setVisibility(View.GONE);
                if (mState != STATE_RESULT) {
                    mPresenter.loadHistory();
                }
            } else {
                // Typing after a failed search returns to STATE_SUGGEST, hiding the tip and
                // showing whichever adapter the list already holds.
                if (mState == STATE_NO_RESULT) {
                    showState(STATE_SUGGEST, "");
                }
                mTextClear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
