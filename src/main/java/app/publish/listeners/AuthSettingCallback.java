/*
 * Forwards a selected option id to AddPublishViewModel, but lets the Titan interceptor in $ic
 * claim construction or the callback first. The plain path runs only when $ic is null or the
 * interceptor declines.
 */
package app.publish.listeners;

import com.baidu.eureka.page.authentication.AuthSettingPopupView;
import com.baidu.eureka.page.publish.AddPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards the option chosen in the auth setting popup to the publish view model.
 */
public final class AuthSettingCallback implements AuthSettingPopupView.OnOptionSelectListener {
    /**
     * Static and shared by all instances; while it is null, every call takes the plain path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AddPublishViewModel publishViewModel;

    public AuthSettingCallback(AddPublishViewModel viewModel) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When invokeUnInit sets bit 1, the patch takes over the constructor body, so the
            // field assignment below is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        publishViewModel = viewModel;
    }

    @Override
    public final void onOptionSelected(int optionId) {
        Interceptable interceptable = $ic;
        // A non-null invokeI result means the patch handled the call; otherwise optionId, say 3,
        // passes through unchanged.
        if (interceptable == null || interceptable.invokeI(1048576, this, optionId) == null) {
            AddPublishViewModel.onVoiceOptionSelected(publishViewModel, optionId);
            return;
        }
    }
}
