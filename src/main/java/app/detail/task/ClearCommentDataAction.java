/*
 * Wraps a VideoDetailViewModel in a no-argument Callback2 whose call() clears that view model's
 * comment data. Construction and every call() first read the static $ic hook. When no hook is set,
 * the constructor only stores the view model and call() only clears its comments.
 */
package app.detail.task;

import com.baidu.eureka.page.detail.vm.VideoDetailViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class ClearCommentDataAction implements Callback2 {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VideoDetailViewModel viewModel;

    public ClearCommentDataAction(VideoDetailViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag returned by invokeUnInit hands the body to invokeInitBody and
            // returns early, so this constructor leaves viewModel unassigned.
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
        // clearCommentData runs only when no hook is set or invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            viewModel.clearCommentData();
            return;
        }
    }
}
