/*
 * A PopWindow dismiss listener whose own onDismiss does nothing. The only work done on dismiss is
 * whatever the static $ic interceptor performs when one is installed; without one, closing the
 * popup triggers nothing here.
 */
package app.pay.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EmptyDismissListener implements PopWindow.OnDismissListener {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public EmptyDismissListener(PayCallback payCallback) {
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
                interceptable.invokeInitBody(65536, context);
                // Bit 1 of the flag means the interceptor handles construction and returns before
                // payCallback is stored.
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The result is ignored: with no default body, a null and a non-null result end the
            // same way.
            interceptable.invokeV(1048576, this);
        }
    }
}
