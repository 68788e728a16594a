/*
 * RxJava Consumer for a failed user list load that casts the value to ApiException. It then passes
 * the exception, with the refresh flag captured at construction, to FeedPresenter.onUserListError.
 * Its success counterpart is VideoListPersonalConsumer, which calls onUserListSuccess. The Titan
 * interceptor in $ic can take over either the constructor or accept().
 */
package app.video.feed;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoListLoadErrorConsumer implements Consumer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedPresenter videoListController;
    /**
     * Passed unchanged to onUserListError on every accept().
     */
    public boolean refresh;

    public VideoListLoadErrorConsumer(FeedPresenter videoListController, boolean refresh) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = videoListController;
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
        // Any non-null value that is not an ApiException fails the cast with ClassCastException.
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            videoListController.onUserListError(refresh, (ApiException) o);
        }
    }
}
