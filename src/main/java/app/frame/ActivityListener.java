package app.frame;

import android.content.Context;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.apps.embed.SwanFrameContainerType;

import app.embed.page.manager.ComponentHolder;
import app.runtime.SwanAppController;
import app.swan.embed.lifecycle.EmbedLifecycle;
import app.view.LoadingView;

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
     * @return the context the frame shows in: by default the Activity the runtime runs in
     */
    default Context getContext() {
        return SwanAppController.getInstance().getActivity();
    }

    /**
     * @return the frame's own launch cover, null when it shows none
     */
    default LoadingView getLoadingView() {
        return null;
    }

    /**
     * @return whether the frame has let its app go: its views are not to be touched
     */
    default boolean isReleased() {
        return isDestroyed();
    }

    /**
     * @return the frame of the app this container shows, null before one is built
     */
    default AdResult getFrame() {
        return null;
    }

    /**
     * @return whether the container has no frame of the app, or has let it go
     */
    default boolean isDetached() {
        AdResult frame = getFrame();
        return frame == null || frame.isDetached();
    }

    /**
     * @return the embedded view a frame of type EMBED_VIEW shows in, null for other frames
     */
    default EmbedLifecycle getEmbedHolder() {
        return null;
    }

    /**
     * The runtime's app changed: the frame takes its screen orientation and kind (0 a mini-app, 1 a
     * mini-game).
     */
    default void applyAppInfo(int orientation, int frameType) {
    }

    /**
     * The frame provider has brought the frame up to date with the runtime's app.
     */
    default void notifyFrameUpdated() {
    }

    /**
     * Leaves the app: the frame closes without animation.
     */
    default void exit() {
        finish(false, 0);
    }

    /**
     * @return what hands the results of the Activities the frame starts for a result back to their
     * listeners; null for a frame that starts none
     */
    default ActivityResultDispatcher getResultDispatcher() {
        return null;
    }

    /**
     * The process is about to end: the frame closes first.
     */
    default void onProcessExit() {
        finish(false, 0);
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

    /**
     * @return how the frame's container places the app (its offset below the top), or null
     */
    default platform.core.apps.runtime.config.FrameConfig getFrameConfig() {
        return null;
    }

    /**
     * The container shows the app as "halfScreen" or "fullScreen"; frames that lay their pages
     * out by it take it.
     */
    default void setScreenMode(String mode) {
    }

    /**
     * The page plays a video over the whole screen (or stops); frames that hide their bars for it
     * take it.
     */
    default void setFullscreen(boolean fullscreen) {
    }

    /**
     * @return whether the frame's window draws under a translucent status bar
     */
    default boolean isImmersionEnabled() {
        Context context = getContext();
        return context instanceof android.app.Activity && ((android.app.Activity) context).getWindow() != null
                && (((android.app.Activity) context).getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * Registers a callback for the page's events (keys, the dismissal of what it shows over it).
     */
    default void addCallback(PageLifecycleCallback callback) {
        SwanAppController.getInstance().getLifecycleDispatcher().registerCallback(callback);
    }

    default void removeCallback(PageLifecycleCallback callback) {
        SwanAppController.getInstance().getLifecycleDispatcher().unregisterCallback(callback);
    }
}
