/*
 * Subclass of LoganSquare's ParameterizedType that ResponseTransform.printResponseBody passes to
 * LoganSquare.serialize along with the BaseModel being written. It holds the ResponseTransform
 * that created it. The constructor stores that reference unless the $ic interceptor runs the body
 * itself, in which case transform stays null.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.ParameterizedType;

public class ResponseTransform$1 extends ParameterizedType {
    // Titan hot-fix interceptor; set by the runtime when a patch is loaded.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ResponseTransform transform;

    public ResponseTransform$1(ResponseTransform responseTransform) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{responseTransform};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.transform = responseTransform;
    }
}
