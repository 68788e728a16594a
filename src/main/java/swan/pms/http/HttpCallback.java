package swan.pms.http;

/**
 * A http callback of the mini-app host.
 */
public interface HttpCallback {
}
