/*
 * Plain mutable holder of a stream's frame rate, size, codec and container.
 */
package app.player.model;

/**
 * media detail info
 */
public class MediaInfo {
    public int fps;
    public String label;
    public int width;
    public String tag;
    public int height;
    public String videoCodec;
    public String container;
}
