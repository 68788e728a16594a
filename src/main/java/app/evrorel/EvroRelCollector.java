/*
 * Declares collectors handed a Context and ScoreMetaData, with a fixed ItemStore constant.
 */
package app.evrorel;

import android.content.Context;

import swan.service.ItemStore;

public interface EvroRelCollector {

    ItemStore COLLECT_META = new ItemStore("device_score", "DEVICE_SCORE_COLLECT");

    void collect(Context context, ScoreMetaData meta);
}
