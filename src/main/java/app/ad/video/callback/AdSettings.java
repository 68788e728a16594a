package app.ad.video.callback;

/**
 * How the reward video screen's html views (corner banner, end frame) run their pages.
 */
public class AdSettings {
    public boolean javaScriptEnabled = true;
}
