package app.feature.base;

/**
 * A feature of the host that the mini-app runtime asks about before it offers it.
 */
public abstract class BaseFeature {
    public abstract boolean isSupported();
}
