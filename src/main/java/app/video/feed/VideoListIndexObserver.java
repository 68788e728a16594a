/*
 * Observer that scrolls an EurekaVideoListFragment to a position by casting each changed value to
 * Integer and passing it to scrollToItem. The fragment is fixed at construction. The Titan
 * interceptor in $ic may take over the constructor or onChanged().
 */
package app.video.feed;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.play.pagervideo.EurekaVideoListFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VideoListIndexObserver implements Observer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public EurekaVideoListFragment videoListFragment;

    public VideoListIndexObserver(EurekaVideoListFragment videoListFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = videoListFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.videoListFragment = videoListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Interceptable interceptable = $ic;
        // A value that is not an Integer makes the cast throw ClassCastException before
        // scrollToItem is reached, and a non-null interceptor result skips the call entirely.
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            videoListFragment.scrollToItem((Integer) o);
        }
    }
}
