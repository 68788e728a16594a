package app.engine.frame;

/**
 * A app runtime frame of the mini-app host.
 */
public interface AppRuntimeFrame {
}
