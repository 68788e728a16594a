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

    /**
     * The caller context the chooser's image requests carry (Fresco passes it to its listeners and
     * logs).
     */
    public static final String CALLER_CONTEXT = "media_chooser";

    private ChooserConfig() {
    }
}
