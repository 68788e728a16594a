package app.evrorel;

import swan.service.ItemStore;

/**
 * Receives a EvroRelConfig on change; CONFIG_META identifies its ItemStore entry.
 */
public interface EvroRelConfigListener {

    ItemStore CONFIG_META = new ItemStore("device_score", "DEVICE_SCORE_CONFIG");

    void onConfigChanged(EvroRelConfig config);
}
