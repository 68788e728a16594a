/*
 * Acts as a message filter that reports every message as unhandled unless the static interceptor
 * answers for it.
 */
package app.host.impl;

import android.os.Message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.MessageFilter;

public class MessageHandler implements MessageFilter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MessageHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // app.host.api.MessageFilter
    public boolean handleMessage(Message msg) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // With no interceptor, or a null result, the answer is false and the message counts as
        // unhandled. Otherwise the interceptor's booleanValue decides. The default path never
        // reads msg.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, msg)) == null) ? false : invokeL.booleanValue;
    }
}
