/*
 * Process-wide static switches: enabled starts true and is flipped by enable and disable, while
 * level starts at 0 and accepts any int.
 */
package player.core;

public class PlayerFlags {

    public static int level;
    public static boolean enabled = true;
    /**
     * The STATE_ and MODE_ constants both use the values 0 to 2, so a bare int cannot tell which
     * group it came from.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_READY = 2;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_LOOP = 1;
    public static final int MODE_SHUFFLE = 2;

    public static void disable() {
        enabled = false;
    }

    public static void enable() {
        enabled = true;
    }

    public static int getLevel() {
        return level;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setLevel(int lvl) {
        level = lvl;
    }
}
