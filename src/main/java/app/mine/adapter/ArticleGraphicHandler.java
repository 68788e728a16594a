/*
 * An RxJava Consumer that gives a loaded PersonalArticleGraphicV1 page to
 * ArticleListRequest.onSuccess, tagged with the refresh flag fixed at construction.
 */
package app.mine.adapter;

import com.baidu.kc.network.PersonalArticleGraphicV1;

import io.reactivex.rxjava3.functions.Consumer;

public final class ArticleGraphicHandler implements Consumer {
    public ArticleListRequest errorHandler;
    public boolean refresh;

    public ArticleGraphicHandler(ArticleListRequest request, boolean z) {
        this.errorHandler = request;
        this.refresh = z;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        // This is the success path, and the emitted item must be a PersonalArticleGraphicV1 or the
        // cast throws.
        this.errorHandler.onSuccess(this.refresh, (PersonalArticleGraphicV1) obj);
    }
}
