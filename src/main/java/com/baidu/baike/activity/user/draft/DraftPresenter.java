package com.baidu.baike.activity.user.draft;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;
import com.baidu.kc.network.ErrorCode;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Reads the drafts of the device page by page (PAGE_SIZE a page, the newest first) off the main thread. */
public class DraftPresenter extends BasePresenter<DraftView> {
    static final int PAGE_SIZE = 10;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public DraftPresenter(DraftView view) {
        super(view);
    }

    /** isRefresh: page in place of the list; otherwise page added below it. */
    public void loadDrafts(final int page, final boolean isRefresh) {
        mSubscriptions.add(Observable.fromCallable(() -> DraftManager.getInstance().getDrafts(page, PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(drafts -> show(isRefresh, ErrorCode.SUCCESS, drafts),
                        e -> show(isRefresh, ErrorCode.INTERNAL_ERROR, null)));
    }

    private void show(boolean isRefresh, ErrorCode code, List<Draft> drafts) {
        if (isRefresh) {
            mView.onRefreshDrafts(code, drafts);
        } else {
            mView.onLoadMoreDrafts(code, drafts);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        mSubscriptions.clear();
    }
}
