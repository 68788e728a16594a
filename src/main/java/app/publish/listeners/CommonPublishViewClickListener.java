/*
 * Forwards a click on a View, together with the CommonPublishFragment fixed at construction, to
 * the static CommonPublishFragment.onViewClick. The shared static $ic lets an installed Titan
 * Interceptable take over construction or clicks for all instances.
 */
package app.publish.listeners;

import android.view.View;

import com.baidu.eureka.page.publish.CommonPublishFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CommonPublishViewClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishFragment fragment;

    public CommonPublishViewClickListener(CommonPublishFragment fragment) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // For example, flag 3 has bit 0 set, so invokeInitBody builds the object and the
            // constructor returns without storing fragment. Flag 2 has bit 0 clear and reaches the
            // assignment.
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
        // invokeL receives this and view, so a handler sees the same inputs. Only a null return,
        // or no handler at all, reaches onViewClick.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CommonPublishFragment.onViewClick(this.fragment, view);
            return;
        }
    }
}
