package com.baidu.baike.activity.video.material;

/** A video of the device's media store: its file, length (ms) and the picture shown for it. */
public class LocalVideoItem {
    private final String path;
    private final long duration;

    public LocalVideoItem(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    /** The video file itself: the image loader draws its first frame. */
    public String getThumbnail() {
        return path;
    }
}
