/*
 * Adapts an ImgDetailViewModel to the Callback2 interface, and each call() clears that view
 * model's data. Both the constructor and call() first give the Titan interceptor in $ic the chance
 * to take over. When no interceptor is installed, the plain body runs.
 */
package app.detail.task;

import com.baidu.eureka.page.detail.vm.ImgDetailViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class ImgDetailAction implements Callback2 {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Receives clearData() on each call(). It is assigned here only when the interceptor does not
     * run the constructor body.
     */
    public ImgDetailViewModel viewModel;

    public ImgDetailAction(ImgDetailViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag bit 1 means the interceptor ran the constructor body itself, so the return
            // skips the field assignment below.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            viewModel.clearData();
            return;
        }
    }
}
