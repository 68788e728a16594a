package app.swan.core.main.action.type;

/**
 * A typed storage action handed to ActionDispatcher.
 */
public class StorageAction {
}
