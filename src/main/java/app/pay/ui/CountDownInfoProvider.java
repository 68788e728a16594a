/*
 * Supplies AbandonConfig values from the PayCallback's title view: the remaining minutes as text,
 * and whether that remaining time should be shown. Each getter first asks the static $ic
 * interceptor. If that returns a non-null InterceptResult, its objValue or booleanValue is
 * returned. Otherwise the title view is read live on every call, so the values follow the
 * countdown at the moment they are asked for.
 */
package app.pay.ui;

import pay.dialog.AbandonConfig;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CountDownInfoProvider implements AbandonConfig {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public CountDownInfoProvider(PayCallback payCallback) {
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
                // When the flag's bit 1 is set, the interceptor performs the construction and
                // payCallback is not assigned here.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public String getRemainTimeText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Concatenating with an empty string turns getLaveMinute's result into text, for example 5
        // becomes "5"; nothing is cached between calls.
        return "" + payCallback.getPayTitleTv().getLaveMinute();
    }

    @Override
    public boolean shouldShowRemainTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Returns whatever the title view's d() reports at this moment, with no caching.
        return payCallback.getPayTitleTv().d();
    }
}
