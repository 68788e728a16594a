/*
 * Observes an androidx.lifecycle value and hands each change to its PreviewFragment. Each emitted
 * value arrives as a raw Object named subscript and is passed, together with the stored fragment,
 * to the static PreviewFragment.onSubscriptClick. The static $ic, when non-null, is consulted
 * first in the constructor and in onChanged.
 */
package app.preview.listeners;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.album.preview.PreviewFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PreviewObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PreviewFragment fragment;

    public PreviewObserver(PreviewFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When flag bit 1 is set, invokeInitBody takes over and the fragment field is left to
            // it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object subscript) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, subscript) == null) {
            PreviewFragment.onSubscriptClick(fragment, subscript);
        }
    }
}
