/*
 * Implements AuthRequestManager.ResultCallback by passing every result to the static
 * AuthPromiseViewModel.handleEditProtocolResult, along with the view model captured at
 * construction. The static interceptor can replace either the constructor body or onResult.
 */
package app.account2;

import com.baidu.eureka.page.authentication.AuthPromiseViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PromiseFailureConsumer
implements AuthRequestManager.ResultCallback {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * First argument to handleEditProtocolResult; stays null when bit 1 of the init flag redirects
     * the constructor.
     */
    public AuthPromiseViewModel viewModel;

    public PromiseFailureConsumer(AuthPromiseViewModel authPromiseViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{authPromiseViewModel};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.viewModel = authPromiseViewModel;
    }

    @Override
    public final void onResult(Object result) {
        Interceptable interceptable = $ic;
        // The result is passed on as an untyped Object, so interpreting it is left to
        // handleEditProtocolResult; a non-null invokeL return skips that call.
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            AuthPromiseViewModel.handleEditProtocolResult(this.viewModel, result);
        }
    }
}
