/*
 * Compares strings in natural order by splitting each into alternating runs of ASCII digits and
 * non-digits and comparing the runs pairwise. compareNatural drives the loop, readChunk cuts the
 * next run from a given index, and isDigit decides where runs break. Digit runs compare by length
 * first and then digit by digit, so numbers order by value without parsing, and leading zeros
 * count toward length.
 */
package app.cache;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 自然顺序排序工具类。
 *
 * 实现类似人类自然阅读顺序的排序比较，
 * 在字符串中遇到数字时按数值大小排序（"2" &lt; "10"），
 * 而非逐字符按 ASCII 码排序。
 *
 */
public class NaturalOrderUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NaturalOrderUtils() {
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
     * 比较两个字符串的自然顺序，返回负数/0/正数。
     *
     * 逐块比较两个字符串，遇到数字区块时按数值比较，
     * 同内容则短串排在前面。
     *
     */
    public static final int compareNatural(String s1, String s2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65537, null, s1, s2);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Markers are each string's next unread index and advance independently by chunk length,
        // since paired runs can differ in size. Null arguments throw at length().
        int thisMarker = 0;
        int thatMarker = 0;
        int s1Length = s1.length();
        int s2Length = s2.length();

        while (thisMarker < s1Length && thatMarker < s2Length) {
            String thisChunk = readChunk(s1, s1Length, thisMarker);
            thisMarker += thisChunk.length();

            String thatChunk = readChunk(s2, s2Length, thatMarker);
            thatMarker += thatChunk.length();

            int result = 0;
            // Numeric order only when both runs are digits: a longer run is larger, so "10"
            // against "2" gives 2 - 1 = 1 and "file10" sorts after "file2"; "007" counts as larger
            // than "7".
            if (isDigit(thisChunk.charAt(0))
                    && isDigit(thatChunk.charAt(0))) {
                int thisChunkLength = thisChunk.length();
                result = thisChunkLength - thatChunk.length();
                if (result == 0) {
                    for (int i = 0; i < thisChunkLength; i++) {
                        // For equal lengths the first differing digit decides, returned as the raw
                        // char difference.
                        result = thisChunk.charAt(i) - thatChunk.charAt(i);
                        if (result != 0)
                            return result;
                    }
                }
            } else {
                // Otherwise plain case-sensitive String order; a digit run against a letter run
                // puts the digits first, since '0' to '9' (48-57) precede ASCII letters.
                result = thisChunk.compareTo(thatChunk);
            }

            if (result != 0)
                return result;
        }

        // Every compared run matched, so the shorter string sorts first: "a1" against "a1b" gives
        // -1, and two empty strings give 0. Results are signs, not normalized to -1, 0 or 1.
        return s1Length - s2Length;
    }

    /**
     * 从字符串中读取一个连续区块（连续的数字或连续的非数字字符）。
     */
    public static final String readChunk(String s, int length, int marker) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(65538, null, s, length, marker);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        StringBuilder chunk = new StringBuilder();
        // marker must be below length or charAt throws; compareNatural checks this before each
        // call. The first char fixes whether the run is digits, and a run always holds at least
        // one char.
        char c = s.charAt(marker);
        chunk.append(c);
        marker++;
        if (isDigit(c)) {
            while (marker < length) {
                c = s.charAt(marker);
                if (!isDigit(c))
                    break;
                chunk.append(c);
                marker++;
            }
        } else {
            while (marker < length) {
                c = s.charAt(marker);
                if (isDigit(c))
                    break;
                chunk.append(c);
                marker++;
            }
        }
        return chunk.toString();
    }

    /**
     * 判断字符是否为数字。
     */
    public static final boolean isDigit(char ch) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{ch});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Only ASCII '0' to '9' count, so full-width or other Unicode digits fall into non-digit
        // runs.
        return ch >= 48 && ch <= 57;
    }
}
