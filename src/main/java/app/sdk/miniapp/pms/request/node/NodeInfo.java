package app.sdk.miniapp.pms.request.node;

import app.launch.model.info.LaunchInfo;

import java.util.List;

/**
 * A PMS request for the packages of several apps at once, with where it comes from (source) and
 * in which scene.
 */
public class NodeInfo {
    public final List<AppEntry> apps;
    /** The app running when the request was made; null when none runs. */
    public final LaunchInfo launchInfo;
    private String source;
    private String scene;

    public NodeInfo(List<AppEntry> apps, LaunchInfo launchInfo) {
        this.apps = apps;
        this.launchInfo = launchInfo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }

    /**
     * One app of the request.
     */
    public static class AppEntry {
        public final String appId;
        public final int frameType;

        public AppEntry(String appId, int frameType) {
            this.appId = appId;
            this.frameType = frameType;
        }
    }
}
