package app.swan.core.main.action.type;

/**
 * A typed file action handed to ActionDispatcher.
 */
public class FileAction {
}
