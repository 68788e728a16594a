package app.quaneza.monitor.config;

import app.launch.model.info.LaunchInfo;
import app.runtime.SwanAppController;

/**
 * The launch the tips are about: its scene is read from the running app's launch once, and read
 * again after a reset (a new launch).
 */
public final class LaunchConfig {
    private static final LaunchConfig INSTANCE = new LaunchConfig();

    private SceneInfo sceneInfo;

    private LaunchConfig() {
    }

    public static LaunchConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        sceneInfo = null;
    }

    public synchronized SceneInfo getSceneInfo() {
        if (sceneInfo == null) {
            LaunchInfo launch = SwanAppController.getInstance().getLaunchInfo();
            sceneInfo = new SceneInfo(launch != null && launch.getSource() != null ? launch.getSource() : "");
        }
        return sceneInfo;
    }
}
