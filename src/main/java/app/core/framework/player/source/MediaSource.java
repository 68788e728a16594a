package app.core.framework.player.source;

/**
 * A media source of the mini-app host.
 */
public interface MediaSource {
}
