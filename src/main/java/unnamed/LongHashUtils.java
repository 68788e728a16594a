/*
 * Folds a 64-bit long into an int hash by XORing its high and low 32-bit halves.
 */
package unnamed;

/**
 * Long 类型计算hash的工具类
 */
public class LongHashUtils {

    public static int hashLong(long l) {
        // For example, 0x100000001L gives high half 1 XOR low half 1, which is 0.
        return (int) (l ^ (l >>> 32));
    }
}
