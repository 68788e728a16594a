/*
 * Fetches pages of personal articles and reports each outcome to a single callback, carrying a
 * cursor between pages. A fresh load clears the cursor, each successful response stores
 * result.base into it, and later load-more requests send that stored value.
 */
package app.mine.adapter;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.PersonalArticleGraphicV1;

import app.ui.base.ViewRequestBinder;

public class ArticleListRequest extends ViewRequestBinder {
    public ArticleListCallback callback;

    public String cursor;

    public static final int PAGE_SIZE = 20;

    public ArticleListRequest(ArticleListCallback callback) {
        this.callback = callback;
    }

    /**
     * The request and both handlers are built with isLoadMore, so the callback can tell an
     * appended page from a replacement.
     */
    public void loadPage(final int page, boolean isLoadMore) {
        // a fresh load starts again without a cursor
        if (!isLoadMore) {
            cursor = "";
        }
        requestNoResult(HttpHelper.api().personalArticleGraphicV1(cursor, PAGE_SIZE, page),
                new ArticleGraphicHandler(this, isLoadMore),
                new ApiErrorHandler(this, isLoadMore));
    }

    public void onSuccess(boolean isLoadMore, PersonalArticleGraphicV1 result) throws Throwable {
        dispatchResult(result, isLoadMore, ErrorCode.SUCCESS);
    }

    public void onError(boolean isLoadMore, ApiException e) throws Throwable {
        dispatchResult(null, isLoadMore, ErrorCode.COMMON_ERR);
    }

    /**
     * Only a successful, non-null result advances the cursor. After an error the old cursor stays,
     * so a retried load-more reuses it.
     */
    private void dispatchResult(PersonalArticleGraphicV1 result, boolean isLoadMore, ErrorCode errorCode) {
        if (errorCode == ErrorCode.SUCCESS && result != null) {
            cursor = result.base;
        }
        callback.onResult(result, isLoadMore, errorCode);
    }
}
