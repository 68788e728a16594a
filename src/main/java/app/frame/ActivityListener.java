package app.frame;

import com.baidu.swan.apps.embed.SwanFrameContainerType;

import app.embed.page.manager.ComponentHolder;

/**
 * The frame that shows a running mini-app: an Activity of its own or a view embedded in a host
 * screen. The runtime hands it to whoever needs the app's page state.
 */
public interface ActivityListener {

    SwanFrameContainerType getFrameContainerType();

    int getFrameType();

    boolean isFinishing();

    boolean isDestroyed();

    boolean isBackground();

    boolean isPageReady();

    boolean isPageClosing();

    boolean isPageDestroyed();

    /**
     * The runtime did not get ready, retry included: the launch failed.
     */
    default void onLaunchFailed() {
    }

    /**
     * @return the frame's page stack, or null before it has one
     */
    ComponentHolder getComponentHolder();

    /**
     * Closes the frame.
     *
     * @param animate whether the close animates
     * @param result  the result the frame finishes with
     */
    void finish(boolean animate, int result);
}
