package app.core.base.video.player.config;

/**
 * A player config of the mini-app host.
 */
public interface PlayerConfig {
}
