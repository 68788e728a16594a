/*
 * androidx.lifecycle Observer that passes a changed value, cast to LessonContentTag, with its
 * LessonTagFragment to the static LessonTagFragment.initViewObservable$lambda_3. The class-wide
 * $ic gives an installed Titan Interceptable first say over construction and onChanged.
 */
package app.publish.listeners;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.publish.LessonTagFragment;
import com.baidu.kc.network.LessonContentTag;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LessonTagFragmentObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LessonTagFragment fragment;

    public LessonTagFragmentObserver(LessonTagFragment fragment) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 0 of flag is set (flag 1 or 3), construction is delegated to invokeInitBody
            // and the constructor returns without storing fragment. With flag 0 or 2 the fragment
            // is stored.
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
        // The cast happens only on this fallback path. Null is forwarded as null, and any other
        // type throws ClassCastException before the fragment method is called.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LessonTagFragment.initViewObservable$lambda_3(this.fragment, (LessonContentTag) obj);
            return;
        }
    }
}
