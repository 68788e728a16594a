/*
 * Shows the user's drafts as a paged list in a recycler view. The presenter is built in the
 * constructor and handed back through createPresenter. onCreate binds the views, starts a
 * background count of drafts and asks the presenter for page 0 with the refresh flag set. Results
 * come back through onRefreshDrafts, which replaces the items, or onLoadMoreDrafts, which appends
 * them. Both keep load-more enabled only while the items covered by mPage are fewer than
 * mTotalCount. mPage is shared: onRefresh resets it, onLoadMore advances it before requesting, and
 * getPageSize reads it.
 */
package com.baidu.baike.activity.user.draft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.db.entity.Draft;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

import java.util.List;

/**
 * 草稿页
 */
public class DraftActivity extends BaseTitleActivity
        implements DraftView, BKRecyclerView.LoadingListener {
    /**
     * Request code for the edit screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_DRAFT_EDIT = 1005;

    @Bind(R.id.btn_back)
    ImageButton mBack;
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.text_list_num)
    TextView mTitleNum;
    @Bind(R.id.btn_filter)
    ImageButton mFilter;
    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;

    private static final int FIRST_PAGE = 0;
    private static final int PAGE_SIZE = 10;

    private int mPage = FIRST_PAGE;
    ProviderAdapter<Draft> mAdapter;
    private DraftPresenter mPresenter;

    /**
     * The number of drafts, 0 until the count has loaded: a page that comes first keeps load-more
     * off.
     */
    Long mTotalCount = 0L;

    /**
     * The presenter exists before onCreate runs, and createPresenter returns this same instance.
     */
    public DraftActivity() {
        mPresenter = new DraftPresenter(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_DRAFT_EDIT && resultCode == RESULT_OK) {
            if (data != null) {
                int position = data.getIntExtra("position_key", -1);
                Draft draft = (Draft) data.getSerializableExtra("draft_key");
                // -1 is the default when the extra is absent, so a result without a position is
                // ignored.
                if (position != -1 && draft != null && mAdapter != null) {
                    // The returned position is one past the adapter index, so position 3 removes
                    // the item at index 2. The edited draft is then put at index 0, and because
                    // two places change, the whole list is redrawn.
                    mAdapter.removeItem(--position);
                    mAdapter.getItems().add(0,draft);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_draft);

        initViews();
        initRecyclerView();
        initListeners();
        // initRecyclerView must run first, because the result handlers write into mAdapter and
        // mRecyclerView.
        requestDrafts(mPage, true);
    }

    private void initViews() {
        mFilter.setVisibility(View.GONE);
        mTitleTv.setText(getResources().getString(R.string.draft_title));
        loadDraftCount();
    }

    private void initListeners() {
        mBack.setOnClickListener(new BackClickListener(this));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new ProviderAdapter<>();
        DraftProvider provider = new DraftProvider();
        // The listener is set before the provider is registered, so every bound row already has
        // it.
        provider.setListener(new DraftProviderListener(this));
        mAdapter.register(provider);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setDivider(R.color.title_bottom_line,1);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onLoadMoreDrafts(ErrorCode errorCode, List<Draft> drafts) {
        // Load-more is switched off before the result is checked, so an error or an empty page
        // leaves it off.
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setHasMore(false);
        if (errorCode==ErrorCode.SUCCESS) {
            showContent();
            if (drafts != null && drafts.size() > 0) {
                // Load-more stays on only while the items covered so far are below the total. With
                // 25 drafts, page 0 gives 10 < 25 and it stays on; page 2 gives 30 and it turns
                // off.
                if(getPageSize()< mTotalCount) {
                    mRecyclerView.setHasMore(true);
                }
                mAdapter.appendItems(drafts);
            }
        } else {
            mAdapter.showError();
        }
    }

    @Override
    public void onRefreshDrafts(ErrorCode errorCode, List<Draft> drafts) {
        mRecyclerView.refreshComplete();
        mRecyclerView.setHasMore(false);
        if (errorCode==ErrorCode.SUCCESS) {
            showContent();
            if (drafts != null && drafts.size() > 0) {
                if(getPageSize() < mTotalCount) {
                    mRecyclerView.setHasMore(true);
                }
                // An empty but successful refresh keeps the previous items, since replaceItems is
                // only reached with at least one draft.
                mAdapter.replaceItems(drafts);
            }
        } else {
            mAdapter.showError();
        }
    }

    private int getPageSize() {
        // This is the number of items covered up to mPage. Page 0 gives 10, page 1 gives 20, and
        // page 2 gives 30.
        return (mPage + 1) * PAGE_SIZE;
    }
    private void requestDrafts(int page, boolean isRefresh){
        mPresenter.loadDrafts(page, isRefresh);
    }

    @Override
    public void onRefresh() {
        mPage = FIRST_PAGE;
        requestDrafts(mPage,true);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so getPageSize in the reply already counts the new page.
        mPage++;
        requestDrafts(mPage,false);
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, DraftActivity.class);
        return intent;
    }

    private void loadDraft(String wikiId) {
        // observeOn(io) before map moves the DraftQueryFunc lookup of the wikiId onto an io
        // thread. The result, or any error, is then delivered on the main thread to the two
        // actions.
        Observable.just(wikiId).observeOn(Schedulers.io())
                .map(new DraftQueryFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DraftLoadedAction(this), new DraftLoadErrorAction(this));
    }

    private void loadDraftCount() {
        // subscribeOn runs the DraftCountTask callable itself on an io thread, and
        // DraftCountAction receives its value on the main thread.
        Observable.fromCallable(new DraftCountTask(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DraftCountAction(this));
    }
}
