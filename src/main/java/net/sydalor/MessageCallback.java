/*
 * Abstract listener that receives string messages through onMessage, which subclasses implement.
 */
package net.sydalor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class MessageCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MessageCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The constructor only consults the $ic hook and sets no state, whatever the flag
            // says.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public abstract void onMessage(String msg);
}
