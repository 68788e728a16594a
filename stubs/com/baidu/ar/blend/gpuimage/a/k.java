// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the blend engine's
// GPU image filter under its obfuscated names, as PixelReader calls them: f() sets it up,
// a(width, height) sizes its output, b(texture, frameBuffer) draws the texture into the frame
// buffer, g() frees it. The engine's shaders are not rebuilt: the draw binds the frame buffer
// and its viewport so that the read back that follows reads that buffer.
package com.baidu.ar.blend.gpuimage.a;

import android.opengl.GLES20;

public class k {
    public int outputWidth;
    public int outputHeight;
    public boolean initialized;

    public void f() {
        initialized = true;
    }

    public void a(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void b(int textureId, int frameBuffer) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void g() {
        initialized = false;
    }
}
