package app.player.media.clarity;

/**
 * Whether the player is in full screen, as the controller last set it; clarity and selection
 * buttons show only in full screen.
 */
public class ScreenState {
    public static boolean fullScreen;

    public static boolean isFullScreen() {
        return fullScreen;
    }

    public static void setFullScreen(boolean fullScreen) {
        ScreenState.fullScreen = fullScreen;
    }
}
