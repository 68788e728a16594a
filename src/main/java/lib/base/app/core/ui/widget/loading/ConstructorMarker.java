package lib.base.app.core.ui.widget.loading;

/**
 * A loading view that shows and hides itself, and hands out the view that shows it.
 *
 * @param <T> the view
 */
public interface ConstructorMarker<T> {
    void show();

    void dismiss();

    T getLoadingView();
}
