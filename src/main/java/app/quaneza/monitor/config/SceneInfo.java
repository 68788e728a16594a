package app.quaneza.monitor.config;

/**
 * The scene a mini-app is launched from (its launch source).
 */
public class SceneInfo {
    private final String name;

    public SceneInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
