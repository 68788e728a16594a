/*
 * Detection parameters carrying a texture id, which stays -1 until setTextureId assigns one.
 */
package com.baidu.ar.core.detector;

public class PixelDetectParams extends DetectParams {

    public int mTextureId;

    public PixelDetectParams() {
        mTextureId = -1;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public void setTextureId(int textureId) {
        this.mTextureId = textureId;
    }
}
