/*
 * Listens for a setting chosen in AuthSettingPopupView and forwards the selected int, with the
 * view model supplied at construction, to the static AddPublishViewModel.onDocOptionSelected. The
 * int is passed on exactly as received, with no range check here.
 */
package app.publish.listeners;

import com.baidu.eureka.page.authentication.AuthSettingPopupView;
import com.baidu.eureka.page.publish.AddPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Passes the option picked in the auth setting popup to the publish view model.
 * A Titan patch may take over construction and the call.
 */
public final class AddPublishAuthCallback implements AuthSettingPopupView.OnSettingSelectedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AddPublishViewModel viewModel;

    public AddPublishAuthCallback(AddPublishViewModel addPublishViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = addPublishViewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the returned flag means the hook runs the constructor body itself through
            // invokeInitBody, and viewModel stays unassigned by this code.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = addPublishViewModel;
    }

    @Override
    public final void onSettingSelected(int i2) {
        Interceptable interceptable = $ic;
        // The selection reaches the view model only when no hook is set or invokeI returns null.
        if (interceptable == null || interceptable.invokeI(1048576, this, i2) == null) {
            AddPublishViewModel.onDocOptionSelected(this.viewModel, i2);
            return;
        }
    }
}
