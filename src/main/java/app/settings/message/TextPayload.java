/*
 * Holds three public String fields that stay null until a caller assigns them, and has no other
 * behavior. The constructor only hands over to an interceptor when one is registered and bit 0 of
 * its flag is set.
 */
package app.settings.message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TextPayload {
    public static Interceptable $ic;
    public String first;
    public String second;
    public String third;
    public transient FieldHolder $fh;
    
    public TextPayload() {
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
}
