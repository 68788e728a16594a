/*
 * Wraps TodayHistoryViewModel.clearFirstSection as a Callback2, so the clear can be handed to
 * other code and triggered later. The view model is captured once in the constructor, and every
 * call() invokes the method on that same instance unless $ic intercepts.
 */
package app.todayhistory.observer;

import com.baidu.baike.activity.home.todayhistory.TodayHistoryViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class ClearFirstSectionAction implements Callback2 {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TodayHistoryViewModel viewModel;

    public ClearFirstSectionAction(TodayHistoryViewModel todayHistoryViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = todayHistoryViewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 in context.flag means the interceptor's invokeInitBody replaces this
            // constructor, so viewModel stays null on that path.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = todayHistoryViewModel;
    }

    @Override // app.ui.util.callback.Callback2
    public final void call() {
        Interceptable interceptable = $ic;
        // The clear runs only when there is no interceptor or invokeV returns null. Any non-null
        // result means the interceptor handled call() itself.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.viewModel.clearFirstSection();
        }
    }
}
