/*
 * Implements View.OnClickListener by handing the fragment captured at construction and the clicked
 * View, unchanged, to the static CommonPublishFragment.onCommonClick. Because the View is passed
 * through, one listener instance can be set on several views of the same fragment.
 */
package app.publish.listeners;

import android.view.View;

import com.baidu.eureka.page.publish.CommonPublishFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards clicks to the common publish fragment.
 * A Titan patch may take over construction and the call.
 */
public final class CommonPublishClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishFragment fragment;

    public CommonPublishClickListener(CommonPublishFragment commonPublishFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = commonPublishFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag from invokeUnInit diverts the body to invokeInitBody, leaving
            // fragment unassigned by this constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = commonPublishFragment;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // onCommonClick is reached only when no hook exists or invokeL returns null for this
        // click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CommonPublishFragment.onCommonClick(this.fragment, view);
            return;
        }
    }
}
