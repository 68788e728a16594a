package app.storage.pref;

/**
 * A pref store2 of the mini-app host.
 */
public interface PrefStore2 {
}
