/*
 * Receives one page of personal article results, flagged as a fresh load or an appended page,
 * together with its error code.
 */
package app.mine.adapter;

import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.PersonalArticleGraphicV1;

import app.ui.base.ActivityObserver;

public interface ArticleListCallback extends ActivityObserver {
    void onResult(PersonalArticleGraphicV1 pnrList, boolean isLoadMore, ErrorCode errorCode);

}
