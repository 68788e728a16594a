/*
 * RxJava Consumer for a failed home feed request that forwards the ApiException, with the refresh
 * flag captured at construction, to FeedPresenter.onHomeFeedError. It mirrors
 * VideoListFeedConsumer, which passes the success value to onHomeFeedSuccess with the same kind of
 * flag. The Titan interceptor in $ic may take over either the constructor or accept().
 */
package app.video.feed;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoListErrorConsumer implements Consumer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedPresenter videoListController;
    /**
     * Captured per instance and passed unchanged to onHomeFeedError on every accept().
     */
    public boolean refresh;

    public VideoListErrorConsumer(FeedPresenter videoListController, boolean refresh) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = videoListController;
            // The boolean is autoboxed to Boolean for the Object[] arguments.
            os[1] = refresh;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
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
            videoListController.onHomeFeedError(refresh, (ApiException) o);
        }
    }
}
