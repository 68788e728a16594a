package com.baidu.kc.videoclip.local;

/** A video on the device: its media id, file and length in ms. The id -1 is the capture cell. */
public class VideoItem {
    private final long id;
    private final String path;
    private final long duration;

    public VideoItem(long id, String path, long duration) {
        this.id = id;
        this.path = path;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
