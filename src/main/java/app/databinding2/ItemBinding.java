package app.databinding2;

/**
 * What an item of a bound list is shown with: the layout and the binding variable it is set on,
 * chosen for each item by an OnItemBindCallback.
 */
public final class ItemBinding<T> {
}
