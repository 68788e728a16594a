package api.pagebackmodal;

/**
 * Holds the modal a page asked to show before it goes back: set by enablePageBackModal, dropped by
 * disablePageBackModal, read when the user leaves the page.
 */
public final class PageBackModalManager {
    private static final PageBackModalManager INSTANCE = new PageBackModalManager();

    private volatile PageBackModalConfig config;

    private PageBackModalManager() {
    }

    public static PageBackModalManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the modal to show on going back, null when the page asked for none
     */
    public PageBackModalConfig getConfig() {
        return config;
    }

    public void setConfig(PageBackModalConfig config) {
        this.config = config;
    }

    public void clearConfig() {
        config = null;
    }
}
