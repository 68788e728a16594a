package core.web.schema;

/**
 * The web address a launch scheme asked the running app to open in web mode, if any.
 */
public final class WebModeSchema {

    private static final WebModeSchema INSTANCE = new WebModeSchema();

    private volatile String url;

    public static WebModeSchema getInstance() {
        return INSTANCE;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
