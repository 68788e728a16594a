package app.host.component;

/**
 * A view component of the mini-app host.
 */
public interface ViewComponent {
}
