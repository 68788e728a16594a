package app.service.lifecycle;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;

/**
 * LifecycleListener for SwanApp's lifecycle
 */
public interface LifecycleListener {

    /**
     * dispatch app lifecycle event
     *
     * @param event Swanapp lifecycle event
     */
    void dispatch(SwanAppLifecycleEvent event);

    /**
     * Swanapp half screen
     *
     * @param event Swanapp lifecycle event
     */
    void onHalfScreen(SwanAppLifecycleEvent event);

    /**
     * actionbar color change
     *
     * @param event Swanapp lifecycle event
     */
    void onActionBarColorChange(SwanAppLifecycleEvent event);

    /**
     * Swanapp screen closed
     *
     * @param event Swanapp lifecycle event
     */
    void onScreenClosed(SwanAppLifecycleEvent event);

    /**
     * handle Swanapp exit
     *
     * @param event Swanapp lifecycle event
     */
    void onHandleSwanExit(SwanAppLifecycleEvent event);

    /**
     * App exit
     *
     * @param event Swanapp lifecycle event
     */
    void onAppExit(SwanAppLifecycleEvent event);

    /**
     * night mode change
     *
     * @param event Swanapp lifecycle event
     */
    void onNightModeChange(SwanAppLifecycleEvent event);

    /**
     * Swanapp full screen
     *
     * @param event Swanapp lifecycle event
     */
    void onFullScreen(SwanAppLifecycleEvent event);

    /**
     * Swanapp most screen
     *
     * @param event Swanapp lifecycle event
     */
    void onMostScreen(SwanAppLifecycleEvent event);

    /**
     * Swanapp close
     *
     * @param event Swanapp lifecycle event
     */
    void onCloseApp(SwanAppLifecycleEvent event);
}
