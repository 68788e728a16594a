/*
 * Wraps an ImgDetailViewModel as a Callback2 whose call forwards to the static
 * ImgDetailViewModel.onRefresh with the view model stored by the constructor. The constructor and
 * call each check the static Titan interceptable first and run their own bodies only when no patch
 * claims them.
 */
package app.ui;

import com.baidu.baike.activity.user.list.ImgDetailViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class ImgDetailRefreshCall implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ImgDetailViewModel viewModel;

    public ImgDetailRefreshCall(ImgDetailViewModel viewModel) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        // With no interceptable installed this whole block is skipped, and the constructor only
        // stores viewModel.
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{viewModel};
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            // Only bit 1 of the flag decides the takeover; thisArg is set so the patched body can
            // initialise this instance before the early return.
            if ((flags & 1) != 0) {
                int secondFlag = flags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // The null check short-circuits, so invokeV is never called when no interceptable is
        // installed.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ImgDetailViewModel.onRefresh(this.viewModel);
        }
    }
}
