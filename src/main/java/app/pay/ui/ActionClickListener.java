/*
 * Closes the PopWindow it was given when a view is clicked. Before either body runs, the static
 * $ic interceptor is asked to handle the call. Only when it returns null does the dismiss happen
 * here, and in the constructor its init flag can take over the field setup entirely.
 */
package app.pay.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ActionClickListener implements View.OnClickListener {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;
    public PopWindow popWindow;

    public ActionClickListener(PayCallback payCallback, PopWindow popWindow) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = payCallback;
            args[1] = popWindow;
            // When bit 1 of the flag comes back set, the interceptor runs the constructor body
            // itself and this method returns before payCallback and popWindow are assigned.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payCallback = payCallback;
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A null InterceptResult means the interceptor did not handle the click, so the default
        // dismiss runs; a non-null result replaces it completely.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            popWindow.dismiss();
        }
    }
}
