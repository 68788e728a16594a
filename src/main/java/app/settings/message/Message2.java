/*
 * Carries a message id, two int arguments and an untyped payload as public mutable fields. It also
 * gives a text form of the id and the two ints.
 */
package app.settings.message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class Message2 {
    public static Interceptable $ic;
    public static final int NO_MESSAGE = -1;
    public int arg0;
    public int arg1;
    public int messageId;
    public Object payload;
    public transient FieldHolder $fh;
    
    public Message2(int messageId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The id goes into initArgs so an interceptor that takes over construction can read
            // it. When it does, the assignment to messageId below is skipped and the field stays
            // 0.
            context.initArgs = new Object[]{messageId};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.messageId = messageId;
    }
    
    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        // The payload is left out. For example, new Message2(7) with untouched arguments gives
        // "messageId=7 arg0=0 arg1=0".
        return "messageId=" + this.messageId + " arg0=" + this.arg0 + " arg1=" + this.arg1;
    }
}
