/*
 * Provides a per-process session id. The nested SessionId class makes a random UUID with its
 * hyphens removed when the class is first initialized, and getSessionId returns it. The outer
 * class carries no state. An installed class-initializer interceptor can take over static
 * initialization, and an installed method interceptor can replace the value that getSessionId
 * returns.
 */
package app.config;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 会话 ID 持有者
 *
 * <p>负责生成和存储会话 ID。
 */
public class SessionHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SessionHolder() {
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

    /** 会话 ID 内部类 */
    public static final class SessionId {
        /**
         * Set during class initialization to a 32-character lowercase hex string. For example, the
         * UUID 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000. The
         * field is public and not final, so other code can overwrite it.
         */
        public static String sessionId;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            if (interceptable != null) {
                // If the result's flags have bit 1 set, only the interceptor's post-initialization
                // runs. No random id is made here, so sessionId stays null unless that path sets
                // it.
                InterceptResult result = interceptable.invokeClinit(1879652274, "Lg/c/b0/g/c/a$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1879652274, "Lg/c/b0/g/c/a$a;");
                    } else {
                        sessionId = java.util.UUID.randomUUID().toString().replace("-", "");
                    }
                } else {
                    sessionId = java.util.UUID.randomUUID().toString().replace("-", "");
                }
            } else {
                sessionId = java.util.UUID.randomUUID().toString().replace("-", "");
            }
        }

        public SessionId() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }

        /** 获取会话 ID */
        public static String getSessionId() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // A non-null interceptor result wins. A null result falls through to the stored
                // field.
                InterceptResult result = interceptable.invokeV(65538, null);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            return sessionId;
        }
    }
}
