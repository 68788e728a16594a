package app.sdk.swan.main.frame.container;

/**
 * A container that shows a mini-app over part of its host's screen.
 */
public interface HalfScreenContainer {

    /**
     * Shows or hides the night-mode cover over the container.
     *
     * @param visible whether the cover shows
     * @param byCtl   whether the change comes from the user's switch, so the app is told of it
     */
    void updateCover(boolean visible, boolean byCtl);
}
