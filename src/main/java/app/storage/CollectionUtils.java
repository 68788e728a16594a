/*
 * Offers two small collection helpers: a null-safe emptiness test for lists and a typed empty set.
 * The list test can be answered by the class's static interceptor before the default check runs,
 * whereas the set helper delegates straight to the JDK.
 */
package app.storage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 集合工具类
 */
public class CollectionUtils {
    /**
     * When set, isEmpty returns the interceptor's boolean in place of its own check.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CollectionUtils() {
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

    /**
     * 判断列表是否为空
     *
     * @param list 待判断列表
     * @return true 表示空列表或 null
     */
    public static boolean isEmpty(List list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, list);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The null test comes first, so size() is called only on a non-null list.
        return list == null || list.size() == 0;
    }

    /**
     * An empty set that cannot be changed.
     */
    public static <T> Set<T> emptySet() {
        // Returns the JDK's shared immutable empty set, so repeated calls give the same instance
        // and any attempt to add to it throws UnsupportedOperationException.
        return Collections.emptySet();
    }
}
