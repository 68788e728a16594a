/*
 * Callbacks the feed presenter drives: each request result arrives with an ErrorCode, list results
 * also carry a flag telling a refresh from a load-more, and the result object is null on failure.
 */
package app.video.feed;

import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.PersonalVideoListV1;
import com.baidu.kc.network.VideoFeedV1;

import app.ui.base.ActivityObserver;
import pager.video.cache.PagerPageInfo;

import java.util.List;

public interface FeedView extends ActivityObserver {
    void onHomeFeedResult(boolean refresh, VideoFeedV1 result, ErrorCode errorCode);

    void onUserListResult(boolean refresh, PersonalVideoListV1 result, ErrorCode errorCode);

    void onDeleteResult(int videoId, ErrorCode errorCode);

    void showItems(List<PagerDataItem> items);

    void showResult(PagerPageInfo data);
}
