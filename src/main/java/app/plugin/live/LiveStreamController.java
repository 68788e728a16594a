package app.plugin.live;

/**
 * A live stream controller of the mini-app host.
 */
public interface LiveStreamController {
}
