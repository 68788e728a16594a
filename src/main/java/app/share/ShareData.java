package app.share;

/**
 * A share data of the mini-app host.
 */
public interface ShareData {
}
