/*
 * RxJava Consumer for a successful home feed response that casts the received value to
 * VideoFeedV1. It then calls FeedPresenter.onHomeFeedSuccess with that value and the refresh flag
 * fixed at construction. VideoListErrorConsumer is its counterpart and calls onHomeFeedError. Both
 * the constructor and accept() first offer the Titan interceptor in $ic the chance to handle them.
 */
package app.video.feed;

import com.baidu.kc.network.VideoFeedV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoListFeedConsumer implements Consumer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedPresenter videoListController;
    public boolean refresh;

    public VideoListFeedConsumer(FeedPresenter videoListController, boolean refresh) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = videoListController;
            os[1] = refresh;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag bit 1 set, the interceptor ran the body, so neither videoListController
            // nor refresh is assigned below.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.videoListController = videoListController;
        this.refresh = refresh;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            videoListController.onHomeFeedSuccess(refresh, (VideoFeedV1) o);
        }
    }
}
