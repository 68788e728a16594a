/*
 * Produces a random 16-byte value made of letters and digits, drawn with SecureRandom. The static
 * initializer lets the interceptor storage install an interceptor into $ic before any method of
 * the class runs.
 */
package plugin.loader;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.security.SecureRandom;

public final class RandomKeyGenerator {

    /**
     * generateRandomBytes indexes this with nextInt(62). Changing its length without changing that
     * bound would either skip characters or index out of range.
     */
    public static String alphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null && (invokeClinit = interceptable.invokeClinit(1906873856, "Lg/c/d0/g/f;")) != null) {
            Interceptable interceptable2 = invokeClinit.interceptor;
            if (interceptable2 != null) {
                $ic = interceptable2;
            }
            // When flag bit 1 is set, the storage is notified again after $ic has been assigned.
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(1906873856, "Lg/c/d0/g/f;");
            }
        }
    }

    public static byte[] generateRandomBytes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65537, null)) != null) {
            return (byte[]) invokeV.objValue;
        }
        // 16 characters picked from the 62-character alphabet
        char[] charArray = alphabet.toCharArray();
        char[] cArr = new char[16];
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            cArr[i] = charArray[random.nextInt(62)];
        }
        // getBytes uses the default charset, but every alphabet character is ASCII. With UTF-8 or
        // any ASCII-compatible default, the result is 16 bytes carrying about 16 × log2(62) ≈ 95
        // bits of randomness.
        return new String(cArr).getBytes();
    }
}
