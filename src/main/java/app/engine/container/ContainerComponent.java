package app.engine.container;

/**
 * A container component of the mini-app host.
 */
public interface ContainerComponent {
}
