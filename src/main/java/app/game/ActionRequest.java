package app.game;

/**
 * A host action's request: told the action's result when it succeeds.
 */
public interface ActionRequest {
    void onSuccess(String content, String format, String charset);
}
