/*
 * RxJava Consumer that passes each received PagerPageInfo to FeedPresenter.handleResult on the
 * presenter given at construction. It carries no flag or index, so one instance can serve every
 * emission. As with the other consumers, the Titan interceptor in $ic may handle the constructor
 * or accept() instead.
 */
package app.video.feed;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;
import pager.video.cache.PagerPageInfo;

public final class VideoListStateConsumer implements Consumer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedPresenter videoListController;

    public VideoListStateConsumer(FeedPresenter videoListController) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = videoListController;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.videoListController = videoListController;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        Interceptable interceptable = $ic;
        // The cast to PagerPageInfo throws ClassCastException for any other non-null type, while
        // null passes through to handleResult.
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            videoListController.handleResult((PagerPageInfo) o);
        }
    }
}
