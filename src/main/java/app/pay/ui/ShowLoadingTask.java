/*
 * A Runnable that shows the PayCallback's loading indicator with a fixed message whenever it runs.
 * It is meant to be posted, so the indicator appears on whichever thread executes it.
 */
package app.pay.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShowLoadingTask implements Runnable {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public ShowLoadingTask(PayCallback payCallback) {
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
                // Bit 1 in the flag lets the interceptor run the body and return before
                // payCallback is assigned.
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The fixed Chinese text passed here means "loading".
            payCallback.showLoading("加载中");
        }
    }
}
