/*
 * Wraps a Cursor in a CursorRecord and passes a null cursor through as null; as in the sibling
 * helpers, a non-null result from the static Interceptable $ic replaces the method's own result.
 */
package app.cache;

import android.database.Cursor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Cursor 包装工具类。
 */
public final class CursorUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CursorUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With the hook set, the init body is handed to it only when it sets bit 1 of
            // context.flag.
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
     * 将 Cursor 包装为 CursorRecord 记录对象。
     */
    public static CursorRecord wrapCursor(Cursor cursor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, cursor);
            if (result != null) {
                return (CursorRecord) result.objValue;
            }
        }
        // Each non-null cursor gets a new CursorRecord per call, so repeated calls return distinct
        // wrappers.
        if (cursor != null) {
            return new CursorRecord(cursor);
        }
        return null;
    }
}
