/*
 * Click handler that pauses stability profiling for the page reachable through the
 * ProfileButtonRunnable that created it. The page is read through owner at click time, not
 * captured at construction. The Titan interceptor in $ic may take over the constructor or the
 * click.
 */
package app.page.fragment;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PauseProfileClickListener implements View.OnClickListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileButtonRunnable owner;

    public PauseProfileClickListener(ProfileButtonRunnable profileButtonRunnable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = profileButtonRunnable;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets bit 1 of the flag, it runs the constructor body instead, and
            // owner is not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = profileButtonRunnable;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The clicked view is offered to the interceptor but is not used by the default body,
        // which only needs owner's page.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PageContext.pauseStabilityProfile(this.owner.page);
        }
    }
}
