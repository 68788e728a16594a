package player.core;

/**
 * Static no-op helpers for {@link VideoPlayer}.
 */
public final class PlayerUtils {

    /**
     * Both helpers do nothing; postToPlayer never runs action.
     */
    public static void start(final VideoPlayer player) {
    }

    public static void postToPlayer(final VideoPlayer player, final String command, final Runnable action) {
    }
}
