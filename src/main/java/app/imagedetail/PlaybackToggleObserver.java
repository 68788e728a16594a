/*
 * Observer that forwards each delivered value, unchanged and of any type, to
 * VideoDetailFragment.togglePlayback. The constructor only records the fragment in owner. When the
 * static $ic hook is installed it receives the constructor argument first, and if it sets bit 1 in
 * the returned flag it runs the body itself and owner stays null.
 */
package app.imagedetail;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PlaybackToggleObserver implements Observer<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VideoDetailFragment owner;

    public PlaybackToggleObserver(VideoDetailFragment videoDetailFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{videoDetailFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = videoDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // The value reaches togglePlayback only when there is no hook or the hook returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            this.owner.togglePlayback(obj);
        }
    }
}
