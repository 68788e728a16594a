/*
 * Loads pages of an article list through an ArticleListRequest and publishes each outcome as one
 * PageResult on resultHolder.liveData. refresh and loadMore forward a position to loadPage with
 * the load-more flag false or true. The request reports back through onResult, which inverts that
 * flag into the result's refresh flag. Successful pages become item view models, skipping
 * tplLessonSecondV1 entries, and hasMore is true only when the server sends 1.
 */
package com.baidu.eureka.page.user.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.ArticleGraphicV1;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.PersonalArticleGraphicV1;

import app.livedata.SingleLiveEvent;
import app.mine.adapter.ArticleListCallback;
import app.mine.adapter.ArticleListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-图文
 */
public class ImgTextViewModel extends BaseViewModel implements ArticleListCallback {

    public ArticleListRequest presenter = new ArticleListRequest(this);

    /// 请求发生的返回结果
    public ResultHolder resultHolder = new ResultHolder();

    public ImgTextViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 投递结果
     */
    private void postResult(PersonalArticleGraphicV1 articles, boolean refresh, ErrorCode replyMsg) {
        // A successful reply whose list is null still posts a PageResult, with null items and
        // hasMore false, so the observer learns that no more pages follow.
        if (articles.list != null) {
            List<ImgTextItemViewModel> itemViewModels = new ArrayList<ImgTextItemViewModel>();
            for (ArticleGraphicV1 item : articles.list) {
                // Entries of this subType are dropped before wrapping. For example, a page of 10
                // with 2 such entries yields 8 items, and a page made only of them yields an empty
                // but non-null list.
                if ("tplLessonSecondV1".equals(item._subType)) {
                    continue;
                }
                ImgTextItemViewModel itemViewModel = new ImgTextItemViewModel(item);
                itemViewModels.add(itemViewModel);
            }
            ImgTextViewModel.PageResult result = new ImgTextViewModel.PageResult(itemViewModels, refresh, articles.hasMore == 1, replyMsg);
            resultHolder.liveData.setValue(result);
        } else {
            resultHolder.liveData.setValue(new PageResult(null, refresh, false, replyMsg));
        }

    }

    @Override
    public void onResult(PersonalArticleGraphicV1 articles, boolean isLoadMore, ErrorCode reply) {
        // Failure, or success with null data, posts null items along with the reply code.
        // Observers must check items for null. A first page is a refresh, a next page is not.
        if (reply == ErrorCode.SUCCESS && articles != null) {
            postResult(articles, !isLoadMore, reply);
        } else {
            resultHolder.liveData.setValue(new PageResult(null, !isLoadMore, false, reply));
        }
    }

    public void refresh(int position) {
        presenter.loadPage(position, false);
    }

    public void loadMore(int position) {
        presenter.loadPage(position, true);
    }

    public class ResultHolder {
        public SingleLiveEvent<ImgTextViewModel.PageResult> liveData = new SingleLiveEvent<ImgTextViewModel.PageResult>();
    }

    /**
     * 图文列表返回数据
     */

    public class PageResult {
        public List<ImgTextItemViewModel> items;
        public boolean refresh;
        public boolean hasMore;
        public ErrorCode errorCode;

        public PageResult(List<ImgTextItemViewModel> items, boolean refresh, boolean hasMore, ErrorCode errorCode) {
            this.items = items;
            this.refresh = refresh;
            this.hasMore = hasMore;
            this.errorCode = errorCode;
        }
    }
}
