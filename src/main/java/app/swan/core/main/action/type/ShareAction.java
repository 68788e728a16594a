package app.swan.core.main.action.type;

/**
 * A typed share action handed to ActionDispatcher.
 */
public class ShareAction {
}
