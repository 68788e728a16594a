package app.platform.mini.core.util.function;

/**
 * A callback handed a value of type T.
 */
public interface ValueCallback<T> {
}
