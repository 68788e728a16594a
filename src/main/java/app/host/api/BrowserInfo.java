package app.host.api;

/**
 * Names the browser family the host belongs to, which picks its cookie bridge.
 */
public interface BrowserInfo {
    String getBrowserName();
}
