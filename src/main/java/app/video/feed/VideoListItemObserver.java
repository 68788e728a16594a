/*
 * Observer that casts each changed value to PagerPageData and forwards it to dispatchEvent on the
 * EurekaVideoListFragment it was created with. VideoListIndexObserver is the analogous observer
 * for scroll positions on such a fragment. The Titan interceptor in $ic can replace the
 * constructor or onChanged().
 */
package app.video.feed;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.play.pagervideo.EurekaVideoListFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import pager.video.cache.PagerPageData;

public final class VideoListItemObserver implements Observer {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public EurekaVideoListFragment videoListFragment;

    public VideoListItemObserver(EurekaVideoListFragment videoListFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = videoListFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor ran the constructor body, and returning
            // leaves videoListFragment unassigned here.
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
        if (interceptable == null || interceptable.invokeL(1048576, this, o) == null) {
            videoListFragment.dispatchEvent((PagerPageData) o);
        }
    }
}
