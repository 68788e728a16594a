package app.core.action.listener;

/**
 * A action listener of the mini-app host.
 */
public interface ActionListener {
}
