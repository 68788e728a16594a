package app.platform.mini.core.callback.result;

/**
 * The kind of result that a bridge ResultCallback is told of.
 */
public class CallbackResult {
}
