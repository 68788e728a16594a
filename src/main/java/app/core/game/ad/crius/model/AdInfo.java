package app.core.game.ad.crius.model;

/**
 * The ad a pop-up card and the reward video's panel show.
 */
public class AdInfo {
    public String title;
    public String url;
    public String clickUrl;
    public String costUrl;
    public String videoUrl;
    public String coverUrl;
    /** The video's height over its width. */
    public double videoRatio;
    /** The ad's statistics parameters, a query string sent with each of its events. */
    public String statsParams;

    public AdInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getCostUrl() {
        return costUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public double getVideoRatio() {
        return videoRatio;
    }

    public String getStatsParams() {
        return statsParams;
    }
}
