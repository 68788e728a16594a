/*
 * Shows network images for a search term in a three-column grid and pages through the results.
 * When the view is created it sets up the search bar and the grid, reads a word and a description
 * from its arguments, and starts the first load at once when a word is present. Every load goes
 * through the presenter with the word and description joined together. Results come back through
 * onImagesLoaded for a fresh search or through onMoreImagesLoaded for a later page. The shared
 * page counter is reset, advanced or rolled back along that path.
 */
package com.baidu.baike.activity.video.material;

import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BaseFragment;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.baidu.baike.core.util.AppUtils;

import java.util.List;

/**
 * 网络图片搜索类.
 */
public class NetWorkImageFragment extends BaseFragment implements NetWorkImageView, BKRecyclerView.LoadingListener {

    /**
     * Number of items asked for in each request. loadPage passes it on every load.
     */
    public static final int PAGE_SIZE = 24;

    @Bind(R.id.btn_delete)
    ImageButton mBtnDelete;

    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;

    @Bind(R.id.edit_search)
    EditText mSearchText;
    /**
     * The term last sent to the presenter. search() compares the typed text against it and refuses
     * to repeat the same query.
     */
    private String searchWord;
    /**
     * Appended to searchWord in each request. It comes from the arguments and a manual search
     * clears it to an empty string, so only the argument-driven first search carries it.
     */
    private String searchDesc;
    /**
     * Zero-based index of the last requested page. onLoadMore advances it, and a failed load-more
     * moves it back.
     */
    private int page = 0;

    private ProviderAdapter<MaterialItem> adapter;

    /**
     * Created with this fragment as its view and handed to the base class through getPresenter.
     */
    private NetWorkImagePresenter presenter = new NetWorkImagePresenter(this);

    @Override
    protected void onViewCreated(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The search bar must be set up before the recycler view. initRecyclerView may call
        // setText, and the text watcher added here then shows the delete button for the starting
        // word.
        initSearchBar();
        initRecyclerView();
        requestPermission();
    }

    private void requestPermission() {
        addListener(new PictureUnpickListener(this), 4);
    }

    private void initRecyclerView() {
        final int spanCount = 3;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), spanCount);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh is off, which is why onRefresh is empty. Paging happens only through
        // onLoadMore.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addOnScrollListener(new ImageScrollListener(this));
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ProviderAdapter<>();
        NetWorkImageProvider provider = new NetWorkImageProvider();
        adapter.register(provider);
        mRecyclerView.setAdapter(adapter);
        provider.setListener(new NetWorkItemClickListener(this));
        // Arguments must be set before the view is created, or this call fails on a null bundle.
        // Without a word, nothing loads until the user searches.
        searchWord = getArguments().getString(ShowMaterialActivity.EXTRA_WORD);
        searchDesc = getArguments().getString(ShowMaterialActivity.EXTRA_DESC);
        if (searchWord != null) {
            showLoading();
            mSearchText.setText(searchWord);
            // Puts the cursor at the trimmed length. This equals the end of the text when the word
            // has no surrounding spaces.
            mSearchText.setSelection(searchWord.trim().length());
            // Starting at page 0 with loadMore false marks this as a fresh search whose result
            // replaces the grid.
            page = 0;
            loadPage(page, false);
        }
    }

    private void initSearchBar() {
        mBtnDelete.setVisibility(View.GONE);
        mSearchText.addTextChangedListener(new SearchTextWatcher());
        mSearchText.setOnEditorActionListener(new SearchEditorActionListener());
        AppUtils.hideKeyboard(getActivity());
    }

    private void loadPage(final int pageNumber, final boolean loadMore) {
        // The query is searchWord followed directly by searchDesc with no separator. For example,
        // word "cat" with description "" sends "cat". The loadMore flag is passed through
        // unchanged.
        presenter.loadImages("knowledge_baike", searchWord + searchDesc, pageNumber, PAGE_SIZE, loadMore);
    }

    @OnClick(R.id.image_search)
    public void search() {
        AppUtils.hideKeyboard(getActivity());
        // Three cases on the trimmed text. Empty text shows a prompt toast. Text equal to the
        // current searchWord shows an error toast and sends nothing. Any other text becomes the
        // new word, drops the description and loads page 0. For example, typing " dog " after
        // "cat" sends "dog".
        if (mSearchText.getText().toString().trim().length() <= 0) {
            showToast(R.string.network_search);
        } else if (mSearchText.getText().toString().trim().equals(searchWord)) {
            showToast(R.string.network_search_error);
        } else {
            showLoading();
            searchWord = mSearchText.getText().toString().trim();
            searchDesc = "";
            page = 0;
            loadPage(page, false);
        }
    }

    @OnClick(R.id.edit_search)
    public void editTextClick() {
        // Shows the cursor again whenever the box is tapped.
        mSearchText.setCursorVisible(true);
    }

    @OnClick(R.id.btn_delete)
    public void clearText() {
        // Clearing the text fires the text watcher, which then hides the delete button.
        mSearchText.setText("");
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. onMoreImagesLoaded rolls it back if the request
        // fails.
        page++;
        loadPage(page, true);
    }

    @Override
    public void onImagesLoaded(List<MaterialItem> model, ErrorCode errorCode) {
        hideLoading();
        mRecyclerView.refreshComplete();
        // More pages are allowed again after every fresh search, so a search that follows one that
        // reached the end can still page.
        mRecyclerView.setHasMore(true);
        if (errorCode == ErrorCode.SUCCESS) {
            if (model.size() > 0) {
                adapter.setItems(model, false);
            } else {
                // A successful but empty first page shows the adapter's empty state instead of
                // items.
                adapter.showEmpty();
            }
        } else {
            adapter.showError();
        }
    }

    @Override
    public void onMoreImagesLoaded(List<MaterialItem> model, ErrorCode errorCode) {
        hideLoading();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setHasMore(true);
        if (errorCode == ErrorCode.SUCCESS) {
            if (model.size() > 0) {
                adapter.appendItems(model);
            } else {
                // An empty successful page marks the end. hasMore stays false until the next fresh
                // load sets it back to true.
                mRecyclerView.setHasMore(false);
            }
        } else {
            // A failed page is undone, so the next onLoadMore asks for the same page again. For
            // example, page 1 is advanced to 2, the request fails, page drops back to 1, and the
            // next scroll requests 2 again.
            page--;
        }
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_video_network;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    private class SearchEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Both the keyboard's search action and an Enter key event run search(). Returning
            // false leaves the event unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
            }
            return false;
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The delete button shows only when the trimmed text is non-empty, so text made only
            // of spaces hides it.
            if (s.toString().trim().length() > 0) {
                mBtnDelete.setVisibility(View.VISIBLE);
            } else {
                mBtnDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Only the first item whose getUri() equals uri is updated; no match leaves the list untouched. The
     * item is removed and reinserted at the same index, and then only that row is refreshed.
     */
    public void setItemSelected(final Uri uri, final boolean selected) {
        final List<MaterialItem> items = adapter.getItems();
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            MaterialItem item = items.get(i);
            if (item.getUri().equals(uri)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            MaterialItem item = items.remove(index);
            item.setSelected(!selected);
            items.add(index, item);
            adapter.notifyItemChanged(index);
        }
    }
}
