package app.quaneza.monitor.data;

/**
 * The package of the launching mini-app that a launch tip is about.
 */
public class DataRecord {
    private final Info info;
    private final String id;
    private final String version;
    private final String path;
    private final String url;
    private final String hash;
    private final long size;

    public DataRecord(String id, String name, String version, String path, String url, String hash, long size) {
        this.info = new Info(name);
        this.id = id;
        this.version = version;
        this.path = path;
        this.url = url;
        this.hash = hash;
        this.size = size;
    }

    public Info getInfo() {
        return info;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }

    public long getSize() {
        return size;
    }

    /**
     * The app the package belongs to.
     */
    public static class Info {
        private final String name;

        public Info(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
