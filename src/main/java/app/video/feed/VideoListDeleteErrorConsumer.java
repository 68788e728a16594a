/*
 * RxJava error Consumer for a delete that casts the received value to ApiException and passes it,
 * with the stored index, to FeedPresenter.onDeleteError. Because of the cast, any non-null value
 * that is not an ApiException makes accept() throw ClassCastException. Construction and accept()
 * both defer to the Titan interceptor in $ic when one is installed.
 */
package app.video.feed;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoListDeleteErrorConsumer implements Consumer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedPresenter videoListController;
    public int index;

    public VideoListDeleteErrorConsumer(FeedPresenter videoListController, int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = videoListController;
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
        // The index is the value captured at construction, which lets the presenter match the
        // failure to its list position.
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            videoListController.onDeleteError(index, (ApiException) o);
        }
    }
}
