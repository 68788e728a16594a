package app.route;

/**
 * Legacy scheme callback with a mode.
 */
@Deprecated
public interface LegacySchemeCallback extends SchemeCallback {

    /**
     * Named values for getMode; only 0 and 1 are defined.
     */
    int MODE_NONE = 0;

    int MODE_ENABLED = 1;

    /**
     * @return mode
     */
    int getMode();
}
