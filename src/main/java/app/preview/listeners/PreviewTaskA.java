/*
 * Binds PreviewViewModel.onOkClicked to a no-argument Callback2, so it can serve as a binding
 * action. The constructor keeps the view model, and call invokes the static onOkClicked with it. A
 * non-null static $ic is offered both steps first and can replace them.
 */
package app.preview.listeners;

import com.baidu.eureka.page.album.preview.PreviewViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class PreviewTaskA implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PreviewViewModel viewModel;

    public PreviewTaskA(PreviewViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag bit 1 set, invokeInitBody replaces the assignment of viewModel.
            if ((flag & 1) != 0) {
                int i = flag & 2;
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
        // invokeV passes nothing besides this, and a non-null result skips onOkClicked for this
        // call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PreviewViewModel.onOkClicked(viewModel);
        }
    }
}
