/*
 * Click listener bound to one CommonPublishFragment that hands a click, with the clicked View, to
 * the static CommonPublishFragment.onCancelClick. Construction and clicks both check the shared
 * static $ic first, so an installed Titan Interceptable can replace either.
 */
package app.publish.listeners;

import android.view.View;

import com.baidu.eureka.page.publish.CommonPublishFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CommonPublishCancelClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishFragment fragment;

    public CommonPublishCancelClickListener(CommonPublishFragment fragment) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // An odd flag such as 1 or 3 hands construction to invokeInitBody and skips storing
            // fragment; thisArg is set just before, so the body gets this instance. An even flag
            // such as 0 or 2 stores the argument normally.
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
    public final void onClick(View view) {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // The || short-circuits, so invokeL runs only when $ic is set, and a non-null
        // InterceptResult then returns without reaching onCancelClick.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CommonPublishFragment.onCancelClick(this.fragment, view);
            return;
        }
    }
}
