/*
 * Shared helpers for buffer code: a cached UTF-8 Charset, a bounds check for offset and count
 * ranges, and a byte-range comparison. The static initialiser sets utf8 unless the class-init hook
 * reports bit 1 in its flags. In that case it calls invokePostClinit and leaves utf8 unassigned.
 */
package io.buffer;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.nio.charset.Charset;

public final class BufferUtil {
    public static Charset utf8;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(843065059, "Lg/c/b0/h0/k/i/h;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(843065059, "Lg/c/b0/h0/k/i/h;");
                } else {
                    utf8 = Charset.forName("UTF-8");
                }
            } else {
                utf8 = Charset.forName("UTF-8");
            }
        } else {
            utf8 = Charset.forName("UTF-8");
        }
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65537, null, new Object[]{Long.valueOf(size), Long.valueOf(offset), Long.valueOf(byteCount)}) == null) {
            // OR-ing offset and byteCount gives a negative number if either one is negative, and
            // using size - offset avoids the overflow that offset + byteCount could hit. For
            // example, size 10, offset 4 and byteCount 7 fail because 6 < 7.
            if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", Long.valueOf(size), Long.valueOf(offset), Long.valueOf(byteCount)));
            }
        }
    }

    public static boolean rangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int byteCount) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeCommon(65538, null, new Object[]{first, Integer.valueOf(firstOffset), second, Integer.valueOf(secondOffset), Integer.valueOf(byteCount)})) != null) {
            return result.booleanValue;
        }
        // Nothing is bounds-checked first: a byteCount of zero or less returns true, and an index
        // past the end of either array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < byteCount; i++) {
            if (first[i + firstOffset] != second[i + secondOffset]) {
                return false;
            }
        }
        return true;
    }
}
