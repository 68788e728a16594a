/*
 * Forwards a tap to the confirm handler held by a PayCallback, but only when that handler exists
 * and reports that it can confirm. The static $ic interceptor gets the first chance at both
 * construction and the click, and a non-null result from it skips the default body.
 */
package app.pay.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ConfirmClickListener implements View.OnClickListener {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public ConfirmClickListener(PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = payCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                // If the flag has bit 1 set, the interceptor builds the object and payCallback is
                // left unassigned by this constructor.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The handler is fetched again for each use. The && stops canConfirm from running on a
            // null handler, and a handler whose canConfirm returns false makes the tap do nothing.
            if (null != PayCallback.getConfirmHandler(payCallback) && PayCallback.getConfirmHandler(payCallback).canConfirm()) {
                PayCallback.getConfirmHandler(payCallback).confirm();
            }
        }
    }
}
