package game.ad.dialog;

/**
 * How the ad video player plays a video: its source, start, looping, sound and which controls show.
 */
public class AdConfig {
    public String videoId;
    public String src;
    public String url;
    public boolean autoPlay;
    public boolean loop;
    public boolean muted;
    public int initialTime;
    /** How the video fills the player: "contain", "cover" or "fill". */
    public String objectFit;
    public boolean showControls;
    public boolean showMuteButton;
    public boolean showPlayButton;
    public boolean showFullscreenButton;
    public boolean showProgress;
}
