package app.mine.adapter;

import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.kc.framework.binding.command.BindingConsumer;

/**
 * Callback that hands the value it receives to the captured view model's setCallTime (the chosen answer time).
 */
public final class CallTimeAction implements BindingConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CustomerServiceViewModel viewModel;

    public CallTimeAction(CustomerServiceViewModel customerServiceViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{customerServiceViewModel};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.viewModel = customerServiceViewModel;
    }

    @Override // app.client.common.binding.command.action.BindingConsumer
    public final void call(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The argument must be a String or null. Any other type throws ClassCastException
            // before setCallTime runs.
            this.viewModel.setCallTime((String) obj);
        }
    }
}
