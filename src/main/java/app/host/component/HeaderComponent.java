package app.host.component;

/**
 * A header component of the mini-app host.
 */
public interface HeaderComponent {
}
