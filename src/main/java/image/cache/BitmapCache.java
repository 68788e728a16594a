/*
 * Maps string keys to BitmapRef entries in a plain HashMap. put, get and remove pass straight
 * through, and evictIfIdle drops an entry only once its reference count falls to zero or below.
 * Each method first consults the static $ic hook, and a non-null result replaces the body. A
 * constructor whose init context has bit 1 of its flag set skips the cache assignment.
 */
package image.cache;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import engine.core.v8.runtime.bitmap.BitmapRef;

import java.util.HashMap;

public class BitmapCache {
    public static Interceptable $ic;
    /**
     * The map has no locking of its own, so callers on several threads must synchronise
     * externally.
     */
    public HashMap<String, BitmapRef> cache;
    public static final String TAG = "BitmapReferenceMap";
    public static final boolean DEBUG = DebugFlags.DEBUG_BITMAP_CACHE;
    public transient FieldHolder $fh;

    public BitmapCache() {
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
        cache = new HashMap<>();
    }

    public BitmapRef put(String md5, BitmapRef bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048577, this, md5, bitmap);
            if (result != null) {
                return (BitmapRef) result.objValue;
            }
        }
        // Returns the entry previously stored under the key, or null if there was none.
        return cache.put(md5, bitmap);
    }

    public BitmapRef get(String md5) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, md5);
            if (result != null) {
                return (BitmapRef) result.objValue;
            }
        }
        return cache.get(md5);
    }

    public BitmapRef remove(String md5) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, md5);
            if (result != null) {
                return (BitmapRef) result.objValue;
            }
        }
        return cache.remove(md5);
    }

    /**
     * evict cached bitmap(ref=0)
     */
    public BitmapRef evictIfIdle(String md5) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, md5);
            if (result != null) {
                return (BitmapRef) result.objValue;
            }
        }
        BitmapRef entry = cache.get(md5);

        if (entry == null)
            return null;

        // An entry whose bitmap is null is neither released nor removed, and the call returns
        // null.
        if (entry.getBitmap() != null) {
            // release runs before the count check, so the count tested is the one left after this
            // release. Only an entry at zero or below is removed from the map and returned; every
            // other case returns null.
            entry.release();
            if (entry.getRefCount() <= 0) {

                entry = cache.remove(md5);
                return entry;
            }
        }
        return null;
    }
}
