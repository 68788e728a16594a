/*
 * An IOException that carries a WebSocket close code and a reason, with the message "code:
 * reason". When the static $ic interceptor is set, the constructor and each getter first offer
 * their call to it, and fall back to plain field logic otherwise.
 */
package com.baidu.swan.apps.console.v8inspector.websocket;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

public class WebSocketException extends IOException {
    public static Interceptable $ic;
    public WebSocketFrame.CloseCode code;
    public String reason;
    public transient FieldHolder $fh;

    public WebSocketException(WebSocketFrame.CloseCode code, String reason) {
        // Java requires the super call to come first, so the message is built before any
        // interception. A null code still yields a message such as "null: timeout".
        super(code + ": " + reason);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = {code, reason};
            context.initArgs = args;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the interceptor runs the body instead, and code and
            // reason stay unassigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.code = code;
        this.reason = reason;
    }

    public WebSocketFrame.CloseCode getCode() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The stored field is returned when there is no interceptor or when it returns a null
        // result.
        if (!(interceptable == null || (result = interceptable.invokeV(1048576, this)) == null)) {
            return (WebSocketFrame.CloseCode) result.objValue;
        }
        return this.code;
    }

    public String getReason() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Same fallback as getCode, under its own id 1048577.
        if (!(interceptable == null || (result = interceptable.invokeV(1048577, this)) == null)) {
            return (String) result.objValue;
        }
        return this.reason;
    }
}
