/*
 * Forwards a click on a view to PermissionFragment.ResultItemHandler.onResultClick, passing the
 * handler captured at construction and the clicked view. The Titan interceptable checked in the
 * constructor and on each click can take over either body, and the click is forwarded only when it
 * does not.
 */
package app.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ResultClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PermissionFragment.ResultItemHandler handler;

    public ResultClickListener(PermissionFragment.ResultItemHandler handler) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // The single handler argument is packed into initArgs so that a patch taking over
            // construction can still receive it.
            initContext.initArgs = new Object[]{handler};
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                // Returning here leaves handler unassigned, so a click would then pass null unless
                // the patched body set the field.
                return;
            }
        }
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Reached when no interceptable is installed or invokeL returned null.
            PermissionFragment.ResultItemHandler.onResultClick(this.handler, view);
        }
    }
}
