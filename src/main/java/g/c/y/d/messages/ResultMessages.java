package g.c.y.d.messages;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ResultMessages {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String getMessage(int code, String message) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        // A Titan hook may supply the result instead of the built-in mapping
        if (interceptable != null && (invokeIL = interceptable.invokeIL(65536, null, code, message)) != null) {
            // Once the hook returns a result, its objValue is used even if null.
            return (String) invokeIL.objValue;
        }
        // Only codes 121001, 121002 and 125314 get fixed messages; any other code returns message
        // unchanged, even when it is null.
        return (code == 121001 || code == 121002) ? "RSA公钥格式或签名不正确" : code != 125314 ? message : "订单重复，请重新生成订单参数";
    }
}
