/*
 * Result codes with a selectability test and a small state holder.
 */
package app.player.clarity;

/**
 *
 * ResultCode Class
 *
 */
public class ResultCodes {

    public static final int NORMAL = 0;
    public static final int SPECIAL = 1;

    public static final int INVALID = -1;

    public ResultCodes() {
    }

    public static boolean isValidResult(StateInfo stateInfo) {
        return isSelectable(stateInfo.state);
    }

    /**
     * A null holder yields false instead of throwing.
     */
    public static boolean isSpecialLocked(StateInfo stateInfo) {
        return stateInfo != null ? stateInfo.state == SPECIAL && stateInfo.flag : false;
    }

    /**
     * Only INVALID and SPECIAL are rejected, so NORMAL and any other code count as selectable.
     */
    public static boolean isSelectable(int code) {
        return code != INVALID && code != SPECIAL;
    }

    public static class StateInfo {

        public int state;
        public boolean flag;

        public StateInfo() {
            // Starts as INVALID, so a fresh holder fails isValidResult.
            state = INVALID;
        }

    }

}
