/*
 * Runs string sparse arrays through a StringArrayHandler and writes entries into them, with each
 * static method first offered to the Titan hook in $ic. dispatchArray asks getHandler for a
 * handler, lets it process the array in place and returns that same array object. A non-null hook
 * result replaces the handler or the returned array, and for putEmpty it skips the write.
 */
package app.page.favorite;

import android.util.SparseArray;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

@ApiAnnotation
public class SparseArrayHelper {
    // Titan hot-patch hook
    public static Interceptable $ic;

    public static final int CODE_EMPTY = 49;
    public static final int INDEX_BASE = 53;
    public static final int BUFFER_SIZE = 52;
    public static final int ID_OFFSET = 45;
    public static final int TIMEOUT_SECONDS = 39;
    public static final int RETRY_LIMIT = 5;
    public static final int DEFAULT_LEVEL = 4;
    public static final int STEP_LIMIT = 35;
    public static final int MAX_COUNT = 101;
    /**
     * putEmpty stores this value.
     */
    public static final String EMPTY_TEXT = "";
    public transient FieldHolder $fh;

    /**
     * Empty apart from the hook, which may run its init body and end the constructor early when
     * bit 1 of the context flag is set.
     */
    public SparseArrayHelper() {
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
     * Builds a new default handler on every call, and a non-null hook result replaces it, so
     * callers must not expect the same instance twice.
     */
    @ApiAnnotation2(force = false)
    public static StringArrayHandler getHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (StringArrayHandler) result.objValue;
            }
        }
        return new StringArrayHandler.DefaultStringArrayHandler();
    }

    /**
     * With the default handler the array is returned unchanged, since
     * DefaultStringArrayHandler.handle makes no edits of its own.
     */
    public static SparseArray<String> dispatchArray(SparseArray<String> sparseArray) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, sparseArray);
            if (result != null) {
                return (SparseArray<String>) result.objValue;
            }
        }
        getHandler().handle(sparseArray);
        return sparseArray;
    }

    /**
     * Any int works as the key, negatives included, and SparseArray.put overwrites a value already
     * stored under that key.
     */
    public static void putEmpty(SparseArray<String> sparseArray, int keyCode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65539, null, sparseArray, keyCode) == null) {
            sparseArray.put(keyCode, EMPTY_TEXT);
        }
    }
}
