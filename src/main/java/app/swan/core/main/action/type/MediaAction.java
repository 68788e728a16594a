package app.swan.core.main.action.type;

/**
 * A typed media action handed to ActionDispatcher.
 */
public class MediaAction {
}
