package app.display.font;

/**
 * A font size config of the mini-app host.
 */
public interface FontSizeConfig {
}
