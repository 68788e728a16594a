/*
 * Loads the home feed and a user's video list page by page, deletes videos, and reports each
 * outcome to a FeedView with an ErrorCode. Paging state is one cursor per SourceType in the shared
 * PagerVideoViewModel: refresh methods reset it, load-more methods reuse it, and each non-null
 * response stores its base as the next cursor. Requests go through requestNoResult with consumers
 * bound back to this presenter.
 */
package app.video.feed;

import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.PersonalVideoListV1;
import com.baidu.kc.network.Video;
import com.baidu.kc.network.VideoDeleteV1;
import com.baidu.kc.network.VideoFeedV1;

import app.ui.base.ViewRequestBinder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import pager.video.cache.PagerPageInfo;
import pager.video.cache.PagerVideoViewModel;

import java.util.ArrayList;
import java.util.List;

public class FeedPresenter extends ViewRequestBinder {
    /**
     * Page size sent with both home feed and user list requests.
     */
    public static final int pageSize = 10;

    public FeedView view;
    public PagerVideoViewModel repository;

    public FeedPresenter(FeedView view, PagerVideoViewModel repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadInitialData() {
        // Subscribes VideoListHandler on the io scheduler and observes on the main thread, so
        // VideoListStateConsumer runs on the UI thread.
        addDisposable(Observable.create(VideoListHandler.INSTANCE)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VideoListStateConsumer(this)));
    }

    public void handleResult(PagerPageInfo data) throws Throwable {
        view.showResult(data);
    }

    private void loadHomeFeed(boolean isRefresh) {
        String cursor = repository.getCursor(SourceType.HOME);
        // The third argument is 1 for a refresh and 2 for a load-more; isRefresh also goes into
        // both consumers.
        requestNoResult(HttpHelper.api().videoFeedV1(cursor, pageSize,
                isRefresh ? 1 : 2), new VideoListFeedConsumer(this, isRefresh),
                new VideoListErrorConsumer(this, isRefresh));

    }

    public void onHomeFeedSuccess(boolean isRefresh, VideoFeedV1 result) throws Throwable {
        dispatchHomeResult(isRefresh, result, ErrorCode.SUCCESS);
    }

    public void onHomeFeedError(boolean isRefresh, ApiException e) throws Throwable {
        dispatchHomeResult(isRefresh, null, ErrorCode.COMMON_ERR);
    }

    private void dispatchHomeResult(boolean isRefresh, VideoFeedV1 result, ErrorCode errorCode) {
        // The cursor advances only when a response arrived, so after an error the next load-more
        // repeats the same cursor.
        if (result != null) {
            repository.setCursor(SourceType.HOME, result.base);
        }
        // Passes the result only on SUCCESS; every failure reaches the view with a null feed.
        view.onHomeFeedResult(isRefresh, errorCode == ErrorCode.SUCCESS ? result : null,
                errorCode);
    }

    public void onDeleteSuccess(int videoId, VideoDeleteV1 data) throws Throwable {
        view.onDeleteResult(videoId, ErrorCode.SUCCESS);
    }

    public void onDeleteError(int videoId, ApiException e) throws Throwable {
        view.onDeleteResult(videoId, ErrorCode.COMMON_ERR);
    }

    public void onUserListSuccess(boolean isRefresh, PersonalVideoListV1 result) throws Throwable {
        dispatchUserResult(isRefresh, result, ErrorCode.SUCCESS);
    }

    public void onUserListError(boolean isRefresh, ApiException e) throws Throwable {
        dispatchUserResult(isRefresh, null, ErrorCode.COMMON_ERR);
    }

    private void dispatchUserResult(boolean isRefresh, PersonalVideoListV1 result, ErrorCode errorCode) {
        if (result != null) {
            repository.setCursor(SourceType.USER, result.base);
        }
        // Unlike the home path, the result is forwarded without checking errorCode; it is null on
        // failure anyway.
        view.onUserListResult(isRefresh, result, errorCode);
    }

    private void fetchUserList(boolean isRefresh, int uid) {
        String cursor = repository.getCursor(SourceType.USER);
        requestNoResult(HttpHelper.api().personalVideoListV1(cursor, pageSize, uid),
                new VideoListPersonalConsumer(this, isRefresh),
                new VideoListLoadErrorConsumer(this, isRefresh));
    }

    public void loadMoreUserList(int uid) {
        fetchUserList(false, uid);
    }

    public void deleteVideo(int videoId, int position) {
        requestNoResult(HttpHelper.api().videoDeleteV1(videoId), new VideoListDeleteConsumer(this, position),
                new VideoListDeleteErrorConsumer(this, position));
    }

    public void refreshUserList(int uid) {
        // Clearing the USER cursor before fetching makes the request start over instead of
        // continuing from the last page.
        repository.setCursor(SourceType.USER, "");
        fetchUserList(true, uid);
    }

    public void loadMoreHome() {
        loadHomeFeed(false);
    }

    public void refreshHome() {
        // Same reset for the HOME cursor; loadMoreHome skips it and continues from the stored
        // cursor.
        repository.setCursor(SourceType.HOME, "");
        loadHomeFeed(true);
    }

    public static List<PagerDataItem> toPagerItems(List<Video> videoList) {
        // Returns null, not an empty list, for null or empty input, so callers must null-check.
        if (videoList == null || videoList.isEmpty()) {
            return null;
        }
        List<PagerDataItem> result = new ArrayList<PagerDataItem>();
        // Each Video becomes one item of type tplVideo in input order, e.g. three videos yield
        // three items.
        for (Video video : videoList) {
            PagerDataItem dataItem = new PagerDataItem();
            dataItem.viewType = "tplVideo";
            dataItem.video = video;
            result.add(dataItem);
        }

        return result;
    }

    public static void emitPageInfo(ObservableEmitter emitter) throws Throwable {
        // Emits a single fresh PagerPageInfo without calling onComplete.
        emitter.onNext(new PagerPageInfo());
    }
}
