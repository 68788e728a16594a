/*
 * Provides a strict positivity check on a long, returning false for zero and negatives.
 */
package app.taltetor.permission;

public class RtcValueUtils {
    public static boolean isPositive(long value) {
        return value > 0;
    }
}
