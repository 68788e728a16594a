/*
 * androidx.lifecycle Observer that hands a changed value, cast to
 * LessonTagViewModel.LessonTagEvent, with the stored LessonTagFragment to the static
 * LessonTagFragment.initViewObservable$lambda_2. An installed Titan Interceptable in the shared
 * static $ic may take over construction or onChanged.
 */
package app.publish.listeners;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.publish.LessonTagFragment;
import com.baidu.eureka.page.publish.LessonTagViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LessonTagViewModelObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LessonTagFragment fragment;

    public LessonTagViewModelObserver(LessonTagFragment fragment) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Odd flag values (1 or 3) route construction through invokeInitBody, with this as
            // thisArg, and return before fragment is stored. Even values (0 or 2) store it
            // directly.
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
    public final void onChanged(Object obj) {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // Without a handler, or when invokeL returns null, the value is cast and forwarded. A
        // value that is not a LessonTagEvent throws ClassCastException, while null goes through
        // unchanged.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LessonTagFragment.initViewObservable$lambda_2(this.fragment, (LessonTagViewModel.LessonTagEvent) obj);
            return;
        }
    }
}
