package app.mini.core.base.page.callback;

/**
 * Told when a value of the page changes.
 *
 * @param <T> type of the value
 */
public interface ValueChangeListener<T> {

    void onValueChanged(T value);
}
