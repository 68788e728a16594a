package com.baidu.baike.video;

import org.bytedeco.javacv.Frame;

/** A video frame with the time it was taken, in microseconds from the recording's start. */
public class TimedFrame {
    private long timestamp;
    private final Frame frame;

    public TimedFrame(long timestamp, Frame frame) {
        this.timestamp = timestamp;
        this.frame = frame;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Frame getFrame() {
        return frame;
    }
}
