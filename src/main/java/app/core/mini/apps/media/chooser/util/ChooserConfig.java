package app.core.mini.apps.media.chooser.util;

import app.AppConfig;

/**
 * Settings of the media chooser's scan.
 */
public final class ChooserConfig {
    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * Whether the scan keeps images the chooser cannot show.
     */
    public static final boolean SHOW_FILTERED_IMAGES = false;

    private ChooserConfig() {
    }
}
