/*
 * Closes the image screen whenever its observed data changes. Any value given to onChanged goes to
 * ImgDetailFragment.finishHost, which ignores the value and finishes the activity unless the
 * fragment is detached or the activity is already finishing. ImgDetailFragment registers this
 * observer on its view model's imageData in initViewObservable.
 */
package app.imagedetail;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FinishObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ImgDetailFragment fragment;

    public FinishObserver(ImgDetailFragment imgDetailFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{imgDetailFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = imgDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // A non-null result means the hook handled the call, so finishHost is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            this.fragment.finishHost(obj);
        }
    }
}
