// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): one camera frame
// read back from its texture, with its time; the detectors ask for the pixels under the engine
// versions' several names.
package com.baidu.ar.glreader;

import java.nio.ByteBuffer;

public class CameraFrame {
    public ByteBuffer mPixels;
    public long mTimestamp;

    public CameraFrame(ByteBuffer pixels, long timestamp) {
        mPixels = pixels;
        mTimestamp = timestamp;
    }

    public ByteBuffer getPixelData() {
        return mPixels;
    }

    public ByteBuffer getBuffer() {
        return mPixels;
    }

    public ByteBuffer getPixelBuffer() {
        return mPixels;
    }

    public ByteBuffer getByteBuffer() {
        return mPixels;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
