/*
 * Wraps a VideoDetailViewModel as a Callback2 so that invoking call() clears its video data. The
 * constructor stores the view model, and call() runs clearVideoData. Both first consult the
 * class-wide interceptor in $ic, which can take over either step.
 */
package app.detail.task;

import com.baidu.eureka.page.detail.vm.VideoDetailViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class ClearVideoDataAction implements Callback2 {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays null when the interceptor builds the object, because that path returns before this
     * assignment.
     */
    public VideoDetailViewModel viewModel;

    public ClearVideoDataAction(VideoDetailViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor runs the constructor body itself; when it is
            // clear, the normal assignment still runs.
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
            viewModel.clearVideoData();
            return;
        }
    }
}
