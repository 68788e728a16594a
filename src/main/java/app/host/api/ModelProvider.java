package app.host.api;

import app.setting.oauth.ModelHolder;

/**
 * Interface for supplying model data.
 * This provides a method to retrieve a model from a ModelHolder.
 */
public interface ModelProvider {

    /**
     * Retrieves the model from the model holder.
     *
     * @return The current model instance held by the holder.
     */
    ModelHolder getModel();
}
