/*
 * Serves as a parameterless BindingAction that, when called, runs
 * AuthPromiseViewModel.validateAndSubmit on the view model and Application captured at
 * construction. The constructor and call both check the static interceptor first, and it can
 * supply the behavior instead.
 */
package app.account2;

import android.app.Application;

import com.baidu.eureka.page.authentication.AuthPromiseViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.kc.framework.binding.command.BindingAction;

public final class PromiseRunnable
implements BindingAction {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Second argument to validateAndSubmit; like viewModel, it is assigned only if the constructor
     * is not redirected.
     */
    public Application application;
    public AuthPromiseViewModel viewModel;

    public PromiseRunnable(AuthPromiseViewModel authPromiseViewModel, Application application) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{authPromiseViewModel, application};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.viewModel = authPromiseViewModel;
        this.application = application;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // call has no arguments, so the interceptor is queried with invokeV and only this
        // instance; a non-null result skips validateAndSubmit.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AuthPromiseViewModel.validateAndSubmit(this.viewModel, this.application);
        }
    }
}
