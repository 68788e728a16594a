/*
 * Sizes cache entries by the bytes their bitmaps occupy, so the maxSize passed in by BitmapCache
 * is a byte budget. LruCache enforces that budget by evicting the least recently used entries.
 * sizeOf forwards each entry to sizeOfBitmap, which picks the byte measure the running API level
 * offers.
 */
package app.cache;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LruBitmapCache extends LruCache {
    public static Interceptable $ic;
    public final BitmapCache cache;
    public transient FieldHolder $fh;

    @Override
    public int sizeOf(Object key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048577, this, key, value);
            if (invokeLL != null) {
                return invokeLL.intValue;
            }
        }
        // LruCache calls this as entries are added and removed. The casts hold as long as only
        // String keys and Bitmap values are stored, which is what BitmapCache does.
        return sizeOfBitmap((String) key, (Bitmap) value);
    }

    public LruBitmapCache(BitmapCache bitmapCache, int maxSize) {
        // Java requires super to run first, so the byte budget is fixed before the interceptor can
        // take over the rest of construction.
        super(maxSize);
        this.cache = bitmapCache;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bitmapCache, Integer.valueOf(maxSize)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public int sizeOfBitmap(String key, Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, key, bitmap);
            if (invokeLL != null) {
                return invokeLL.intValue;
            }
        }
        // A null bitmap counts as zero bytes.
        if (bitmap == null) {
            return 0;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 19 the allocation size is used, which can exceed the pixel data when a larger
        // buffer is reused. If that call throws, row bytes times height is used instead.
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Throwable th) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        } else if (sdkInt >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        } else {
            // Before API 12 the size is computed by hand. A 100x50 ARGB_8888 bitmap has 400 row
            // bytes, so 400 * 50 = 20000 bytes.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }
}
