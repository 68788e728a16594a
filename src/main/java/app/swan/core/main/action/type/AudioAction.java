package app.swan.core.main.action.type;

/**
 * A typed audio action handed to ActionDispatcher.
 */
public class AudioAction {
}
