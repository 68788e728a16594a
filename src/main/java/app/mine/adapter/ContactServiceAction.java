/*
 * Adapts CustomerServiceViewModel.submit to the BindingAction interface so a bound command can
 * trigger it. The constructor fixes the view model reference, and each call reads that field
 * again. The static $ic interceptor is consulted first in both the constructor and call.
 */
package app.mine.adapter;

import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.kc.framework.binding.command.BindingAction;

/**
 * Callback with no argument that calls submit on the view model captured at construction.
 */
public final class ContactServiceAction implements BindingAction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once by the constructor. call dereferences it without a null check, so a null view model
     * passed in makes call throw NullPointerException.
     */
    public CustomerServiceViewModel viewModel;

    public ContactServiceAction(CustomerServiceViewModel customerServiceViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{customerServiceViewModel};
            interceptable.invokeUnInit(65536, newInitContext);
            // If the lowest flag bit is set, the intercepted init body replaces the assignment
            // below, and the return leaves viewModel null.
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.viewModel = customerServiceViewModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // Uses invokeV because call takes no arguments. A non-null interceptor result skips
        // submit.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.viewModel.submit();
        }
    }
}
