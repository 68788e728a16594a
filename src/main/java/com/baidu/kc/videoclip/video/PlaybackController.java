package com.baidu.kc.videoclip.video;

/**
 * The players of the clip screens that share {@link VideoPlayerEngine}: the windowed one, the
 * fullscreen one, and the current one, which gets the engine's callbacks.
 */
public final class PlaybackController {
    private static BKVideoPlayer currentPlayer;
    private static BKVideoPlayer normalPlayer;
    private static BKVideoPlayer fullscreenPlayer;

    private PlaybackController() {
    }

    public static BKVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public static void setCurrentPlayer(BKVideoPlayer player) {
        currentPlayer = player;
    }

    public static BKVideoPlayer getNormalPlayer() {
        return normalPlayer;
    }

    /** The windowed player; it is the current one while no fullscreen player is shown. */
    public static void setNormalPlayer(BKVideoPlayer player) {
        normalPlayer = player;
        if (fullscreenPlayer == null) {
            currentPlayer = player;
        }
    }

    public static BKVideoPlayer getFullscreenPlayer() {
        return fullscreenPlayer;
    }

    /** The fullscreen player becomes the current one; clearing it hands back to the windowed one. */
    public static void setFullscreenPlayer(BKVideoPlayer player) {
        fullscreenPlayer = player;
        currentPlayer = player != null ? player : normalPlayer;
    }

    /** Releases the engine and every player held, and forgets them. */
    public static void releaseAll() {
        VideoPlayerEngine.getInstance().release();
        if (fullscreenPlayer != null) {
            fullscreenPlayer.releaseResources();
        }
        if (normalPlayer != null) {
            normalPlayer.releaseResources();
        }
        if (currentPlayer != null && currentPlayer != normalPlayer && currentPlayer != fullscreenPlayer) {
            currentPlayer.releaseResources();
        }
        currentPlayer = null;
        normalPlayer = null;
        fullscreenPlayer = null;
    }
}
