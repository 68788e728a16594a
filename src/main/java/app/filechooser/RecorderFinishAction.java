/*
 * Exposes an AudioRecorderViewModel's finish handling as a Callback2. Each call() runs the static
 * AudioRecorderViewModel.handleFinish with the view model captured at construction. When the
 * static $ic interceptor is non-null, it is consulted first and may take over the constructor or
 * call.
 */
package app.filechooser;

import app.common.callback.Callback2;

import com.baidu.eureka.page.record.AudioRecorderViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class RecorderFinishAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * View model whose finish handler each call() triggers; it is set only when the constructor is
     * not taken over.
     */
    public AudioRecorderViewModel viewModel;

    public RecorderFinishAction(AudioRecorderViewModel viewModel) {
        Interceptable interceptable = $ic;
        // a Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{viewModel};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 set means the interceptor ran the init body, so the constructor returns before
            // assigning the field.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.viewModel = viewModel;
    }

    @Override // app.common.callback.Callback2
    public final void call() {
        Interceptable interceptable = $ic;
        // Finish handling proceeds only when the interceptor is absent or invokeV returns null;
        // otherwise that call does nothing here.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AudioRecorderViewModel.handleFinish(this.viewModel);
        }
    }
}
