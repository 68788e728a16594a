/*
 * RxJava Consumer for a successful delete that passes the VideoDeleteV1 response to
 * FeedPresenter.onDeleteSuccess, together with the list index fixed at construction. Because the
 * index is stored per instance, a separate consumer is needed for each deleted position. The Titan
 * interceptor in $ic may replace the constructor or accept().
 */
package app.video.feed;

import com.baidu.kc.network.VideoDeleteV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoListDeleteConsumer implements Consumer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedPresenter videoListController;
    /**
     * Position in the presenter's list that this delete refers to, passed unchanged to
     * onDeleteSuccess.
     */
    public int index;

    public VideoListDeleteConsumer(FeedPresenter videoListController, int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = videoListController;
            // The int index is autoboxed into an Integer to fit the Object[] arguments.
            os[1] = index;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.videoListController = videoListController;
        this.index = index;
    }

    @Override
    public final void accept(Object o) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            videoListController.onDeleteSuccess(index, (VideoDeleteV1) o);
        }
    }
}
