// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the base of the
// detectors that work on camera frames: setup hands on to setupFrameDetector, detect reads the
// frame's texture through the first commit's PixelReader in the form mReadParams asks for and
// passes it to detectFrame, release to releaseFrameDetector.
package com.baidu.ar.core.detector;

import com.baidu.ar.glreader.CameraFrame;
import com.baidu.ar.glreader.PixelReadParams;
import com.baidu.ar.glreader.PixelType;

import java.nio.ByteBuffer;

public abstract class FrameDetector implements IDetector {
    public PixelReadParams mReadParams;
    public DetectorCallback mDetectorCallback;
    public PixelReader mPixelReader;

    /** Frames are read as NV21 unless the detector asks for another layout. */
    public FrameDetector() {
        mReadParams = new PixelReadParams(PixelType.NV21);
    }

    public abstract void setupFrameDetector();

    public abstract void detectFrame(CameraFrame frame);

    public abstract void releaseFrameDetector();

    @Override
    public void setup(DetectorSource source, DetectorCallback callback) {
        mDetectorCallback = callback;
        setupFrameDetector();
    }

    @Override
    public void detect(DetectParams params) {
        if (!(params instanceof PixelDetectParams) || mReadParams == null
                || mReadParams.getOutputSize() == null) {
            return;
        }
        if (mPixelReader == null) {
            mPixelReader = new PixelReader(mReadParams.getPixelType().ordinal(),
                    mReadParams.getOutputSize().getWidth(), mReadParams.getOutputSize().getHeight());
        }
        ByteBuffer read = mPixelReader.readPixelBuffer(((PixelDetectParams) params).getTextureId());
        // the algorithms take the pixels as an array: copy them out of the direct buffer
        ByteBuffer pixels = ByteBuffer.allocate(read.capacity());
        read.rewind();
        pixels.put(read);
        detectFrame(new CameraFrame(pixels, params.getTimestamp()));
    }

    @Override
    public boolean isAsyncCallback() {
        return false;
    }

    @Override
    public void release() {
        releaseFrameDetector();
        if (mPixelReader != null) {
            mPixelReader.release();
            mPixelReader = null;
        }
    }
}
