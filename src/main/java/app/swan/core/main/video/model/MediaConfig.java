package app.swan.core.main.video.model;

import app.layout.RectPosition;

/**
 * The media a mini-app's video player is set up with.
 */
public class MediaConfig {
    public String playerId;
    public String componentName;
    public String videoId;
    public String src;
    public String url;
    public String poster;
    public String objectFit;
    public boolean autoPlay;
    public boolean loop;
    public boolean muted;
    public boolean showControls;
    public boolean showMuteButton;
    public int initialTime;
    public RectPosition position;
}
