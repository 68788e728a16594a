/*
 * Tests bit flags packed into an int, where each 1-based id maps to one bit.
 */
package app.menu;

public class MenuFlags {

    public final static int FLAG_FIRST = 1;
    public final static int FLAG_SECOND = 2;
    public final static int FLAG_THIRD = 3;

    public static boolean hasFirstFlag(int flag) {
        return hasFlag(flag, FLAG_FIRST);
    }

    public static boolean hasSecondFlag(int flag) {
        return hasFlag(flag, FLAG_SECOND);
    }

    public static boolean hasThirdFlag(int flag) {
        return hasFlag(flag, FLAG_THIRD);
    }

    // Flag ids are 1-based: id n tests bit (n - 1).
    public static boolean hasFlag(int flag, int id) {
        // Shift binds looser than subtraction, so id 3 tests 1 << 2 = 4, and flag 5 matches ids 1
        // and 3.
        return (flag & (1 << id - 1)) != 0;
    }

}
