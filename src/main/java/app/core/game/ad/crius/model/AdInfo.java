package app.core.game.ad.crius.model;

/**
 * The ad a pop-up card shows.
 */
public class AdInfo {
    public String title;

    public AdInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
