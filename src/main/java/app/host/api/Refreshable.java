package app.host.api;

/**
 * Interface for objects that can refresh or update their content.
 * Implement this interface to enable a component to refresh its state or data.
 */
public interface Refreshable {

    /**
     * Refreshes the content or state of the component.
     * This method should be called to update the component with the latest data or state.
     */
    void refresh();
}
