/*
 * Wraps AuthActionHandler.refreshState as a Kotlin Function0 so it can be passed where a
 * no-argument Kotlin function returning Unit is required. Calling invoke refreshes the handler's
 * state and returns Unit.INSTANCE.
 */
package app.account2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 刷新状态回调
 */
public class RefreshStateCallback implements Function0<Unit> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AuthActionHandler handler;

    public RefreshStateCallback(AuthActionHandler handler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = handler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // When invokeV returns a result, its objValue is returned as the Unit and refreshState
            // is not called.
            if (result != null) {
                return (Unit) result.objValue;
            }
        }
        AuthActionHandler.refreshState(handler);
        // Unit.INSTANCE is the single Unit value, the Kotlin equivalent of returning nothing.
        return Unit.INSTANCE;
    }
}
