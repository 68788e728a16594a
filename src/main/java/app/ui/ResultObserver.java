/*
 * Bridges an androidx Observer to PermissionFragment: each changed value is handed to
 * PermissionFragment.onResultChanged together with the fragment captured at construction. The
 * Titan interceptable, read in the constructor and on each change, can replace either body.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ResultObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PermissionFragment host;

    public ResultObserver(PermissionFragment host) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{host};
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                // The early return after invokeInitBody skips the assignment, and host stays null
                // unless the patch sets it.
                return;
            }
        }
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        // runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            // The value is passed uncast, so any type reaches onResultChanged, including null.
            PermissionFragment.onResultChanged(this.host, value);
        }
    }
}
