// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): how a detector
// wants its frames read: the pixel layout and the size they are scaled to (the camera's 1280x720
// unless the detector sets its own).
package com.baidu.ar.glreader;

import com.baidu.ar.gldraw2d.models.Size;

public class PixelReadParams {
    public PixelType mPixelType;
    public Size mOutputSize = new Size(1280, 720);

    public PixelReadParams(PixelType pixelType) {
        mPixelType = pixelType;
    }

    public PixelType getPixelType() {
        return mPixelType;
    }

    public Size getOutputSize() {
        return mOutputSize;
    }

    public void setOutputSize(Size outputSize) {
        mOutputSize = outputSize;
    }
}
