/*
 * Implements TextCallback: onText passes the result string to the static Titan Interceptable $ic
 * under id 1048576 and otherwise has no effect, so with $ic null any text delivered here is
 * dropped. No instance state is kept, so each call stands alone.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.TextCallback;

public class MessageDispatcher implements TextCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MessageDispatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.bridge.contract.TextCallback
    public void onText(String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            return;
        }
    }
}
