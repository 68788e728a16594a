package app.core.game.engine.delegate.bridge.contract;

/**
 * An action run at a point of the frame's lifecycle.
 */
public interface LifecycleAction {
    void run();
}
