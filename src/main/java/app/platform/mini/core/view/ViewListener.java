package app.platform.mini.core.view;

/**
 * A listener that a ViewContainer holds.
 */
public interface ViewListener {
}
