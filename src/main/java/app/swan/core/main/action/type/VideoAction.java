package app.swan.core.main.action.type;

/**
 * A typed video action handed to ActionDispatcher.
 */
public class VideoAction {
}
