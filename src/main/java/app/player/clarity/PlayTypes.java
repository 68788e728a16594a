/*
 * Constant play types and three predicates that group them.
 */
package app.player.clarity;

/**
 *
 * PlayType Class
 *
 */
public class PlayTypes {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_VOD = 2;
    public static final int TYPE_TRIAL = 3;
    public static final int TYPE_PAID = 4;
    public static final int TYPE_PREVIEW = 5;
    public static final int TYPE_OFFLINE = 6;
    public static final int TYPE_LOCKED = 7;
    public static final int TYPE_ERROR = 8;
    public static final int TYPE_EXPIRED = 9;

    public PlayTypes() {
    }

    /**
     * Returns true for TRIAL, PAID, PREVIEW, OFFLINE, LOCKED and any value outside 0..9.
     */
    public static boolean isVisible(int type) {
        return type != TYPE_NORMAL && type != TYPE_LIVE && type != TYPE_VOD && type != TYPE_ERROR && type != TYPE_EXPIRED;
    }

    /**
     * Narrows isVisible by removing PAID and LOCKED, which leaves TRIAL, PREVIEW, OFFLINE and
     * unknown values.
     */
    public static boolean isPlayable(int type) {
        return isVisible(type) && type != TYPE_PAID && type != TYPE_LOCKED;
    }

    /**
     * Excludes the same seven types, so it gives the same result as isPlayable for every input.
     */
    public static boolean isRestricted(int type) {
        return type != TYPE_NORMAL && type != TYPE_LIVE && type != TYPE_VOD && type != TYPE_LOCKED && type != TYPE_ERROR && type != TYPE_EXPIRED && type != TYPE_PAID;
    }

}
