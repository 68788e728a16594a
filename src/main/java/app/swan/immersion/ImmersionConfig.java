package app.swan.immersion;

/**
 * How a page shows the status bar: the system bar's colour and icons, and the page's own bar
 * view (its colour, 1 for the default background) drawn under it.
 */
public class ImmersionConfig {
    public boolean hasCustomStatusBar;
    public boolean darkIcons;
    public boolean immersive;
    public int systemStatusBarColor;
    public int statusBarViewColor;
    public boolean overlay;
    public boolean showStatusBarView;
    public boolean statusBarVisible;

    public static class Builder {
        private final ImmersionConfig config = new ImmersionConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setHasCustomStatusBar(boolean hasCustomStatusBar) {
            config.hasCustomStatusBar = hasCustomStatusBar;
            return this;
        }

        public Builder setDarkIcons(boolean darkIcons) {
            config.darkIcons = darkIcons;
            return this;
        }

        public Builder setImmersive(boolean immersive) {
            config.immersive = immersive;
            return this;
        }

        /**
         * The system status bar's colour.
         */
        public Builder setStatusBarColor(int color) {
            config.systemStatusBarColor = color;
            return this;
        }

        /**
         * The colour of the page's own bar view; 1 takes the default background.
         */
        public Builder setMode(int color) {
            config.statusBarViewColor = color;
            return this;
        }

        public Builder setOverlay(boolean overlay) {
            config.overlay = overlay;
            return this;
        }

        /**
         * Whether the page keeps room for the status bar (its bar view shows).
         */
        public Builder setNeedTopOffset(boolean needTopOffset) {
            config.showStatusBarView = needTopOffset;
            config.statusBarVisible = needTopOffset;
            return this;
        }

        public ImmersionConfig build() {
            return config;
        }
    }
}
