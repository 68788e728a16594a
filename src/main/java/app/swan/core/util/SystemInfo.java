package app.swan.core.util;

/**
 * A system info of the mini-app host.
 */
public interface SystemInfo {
}
