/*
 * Reads a GL texture into one of three rotating direct ByteBuffers sized for RGBA, BGR or NV21
 * frames. The constructor only allocates the buffers. The first readPixelBuffer call builds the
 * filters and, for BGR, two framebuffer/texture pairs, so that call and release need a current GL
 * context on the calling thread. On the BGR path the input texture goes through mResizeFilter into
 * the first framebuffer, whose texture feeds mReadFilter into the second, which glReadPixels
 * copies out.
 */
package com.baidu.ar.core.detector;

import static android.opengl.GLES20.GL_COLOR_ATTACHMENT0;
import static android.opengl.GLES20.GL_FRAMEBUFFER;
import static android.opengl.GLES20.GL_RGBA;
import static android.opengl.GLES20.GL_TEXTURE_2D;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;
import static android.opengl.GLES20.glBindFramebuffer;

import android.opengl.GLES20;
import android.util.Log;

import com.baidu.ar.blend.gpuimage.a.a_2;
import com.baidu.ar.blend.gpuimage.a.j;
import com.baidu.ar.blend.gpuimage.a.k;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class PixelReader {

    public static final int BYTE_BUFFER_CACHE_COUNT = 3;
    public static final int PIXEL_TYPE_RGBA = 0;
    public static final int PIXEL_TYPE_BGR = 1;
    public static final int PIXEL_TYPE_NV21 = 2;

    public static String TAG = PixelReader.class.getSimpleName();

    /**
     * Expected to be one of the PIXEL_TYPE constants; any other value gives zero-byte buffers.
     */
    public int mPixelType;
    public int mWidth;
    public int mHeight;
    public k mReadFilter;
    public k mResizeFilter;
    /**
     * Index-paired with mTextureHandles: texture i is the colour attachment of framebuffer i, and
     * both stay null unless the BGR setup ran.
     */
    public int[] mFrameBufferHandles;
    public int[] mTextureHandles;

    public List<ByteBuffer> mByteBuffers;
    /**
     * Advanced before each read, so the first call uses buffer 1, then 2, 0, 1; a returned buffer
     * is not rewritten until two more calls have passed.
     */
    public int mCurrentCacheIndex = 0;

    public PixelReader(int pixelType, int width, int height) {
        mPixelType = pixelType;
        mWidth = width;
        mHeight = height;

        // Bytes per frame are 4 per pixel for RGBA, 3 for BGR and 1.5 for NV21; for example,
        // 640x480 gives 921600 bytes for BGR and 460800 for NV21.
        int bufferSize = 0;
        if (pixelType == PIXEL_TYPE_RGBA) {
            bufferSize = width * height * 4;
        } else if (pixelType == PIXEL_TYPE_BGR) {
            bufferSize = width * height * 3;
        } else if (pixelType == PIXEL_TYPE_NV21) {
            bufferSize = width * height * 3 / 2;
        }

        if (mByteBuffers == null || mByteBuffers.size() == 0) {
            mByteBuffers = new ArrayList<>();
            for (int i = 0; i < BYTE_BUFFER_CACHE_COUNT; i++) {
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bufferSize);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                mByteBuffers.add(byteBuffer);
            }
        }
    }

    /**
     * Returns the next cache buffer; only the BGR path writes pixels into it here, so for other
     * types the caller gets the buffer with whatever it last held.
     */
    public ByteBuffer readPixelBuffer(int textureId) {
        // Setup runs once, keyed on mReadFilter being null, so type and size are fixed from the
        // first call on.
        if (mReadFilter == null) {
            if (mPixelType == PIXEL_TYPE_RGBA) {
                mReadFilter = new k();
                mReadFilter.a(mWidth, mHeight);
            } else if (mPixelType == PIXEL_TYPE_BGR) {
                mResizeFilter = new j();
                mResizeFilter.f();
                mResizeFilter.a(mWidth, mHeight);
                // rgba转bgr，自定义滤镜
                mReadFilter = new a_2(mWidth);
                mReadFilter.f();
                mReadFilter.a(mWidth, mHeight);

                mFrameBufferHandles = new int[2];
                mTextureHandles = new int[2];
                create2DFrameBuffer(mWidth, mHeight, mFrameBufferHandles, mTextureHandles);

                Log.d(TAG, "readPixelBuffer mTextureHandles = " + mTextureHandles[0] + " & " + mTextureHandles[1]);
            }
        }


        mCurrentCacheIndex = (mCurrentCacheIndex + 1) % BYTE_BUFFER_CACHE_COUNT;
        if (mPixelType == PIXEL_TYPE_BGR) {
            if (mResizeFilter != null && mReadFilter != null) {
                // The texture attached to the first framebuffer is the second step's input, so the
                // resize call must come before the read filter call.
                mResizeFilter.b(textureId, mFrameBufferHandles[0]);
                mReadFilter.b(mTextureHandles[0], mFrameBufferHandles[1]);
                glBindFramebuffer(GL_FRAMEBUFFER, mFrameBufferHandles[1]);
                // Reading mWidth*3/4 RGBA pixels per row gives mWidth*3 bytes, one packed BGR row:
                // width 640 reads 480 RGBA pixels, or 1920 bytes, and 480 rows fill the
                // 921600-byte buffer. mWidth*3 must divide by 4 for rows to come out whole. The
                // second framebuffer stays bound after the read.
                GLES20.glReadPixels(0, 0, mWidth * 3 / 4, mHeight, GL_RGBA, GL_UNSIGNED_BYTE, mByteBuffers.get(mCurrentCacheIndex));
            }
        }

        return mByteBuffers.get(mCurrentCacheIndex);
    }

    /**
     * Must run with the GL context that created the objects; the handle check skips GL deletion
     * when only the RGBA filter was made.
     */
    public void release() {
        if (mReadFilter != null) {
            mReadFilter.g();
            mReadFilter = null;
        }
        if (mResizeFilter != null) {
            mResizeFilter.g();
            mResizeFilter = null;
        }

        if (mFrameBufferHandles != null) {
            destroy2DFrameBuffer(mFrameBufferHandles, mTextureHandles);
            mTextureHandles = null;
            mFrameBufferHandles = null;
        }

        if (mByteBuffers != null) {
            mByteBuffers.clear();
            mByteBuffers = null;
        }
    }

    /**
     * Gives each framebuffer i a new width x height RGBA texture with no initial data, linear
     * filtering and edge clamping as colour attachment 0, then clears it to transparent black.
     * Null or mismatched arrays are logged and nothing is created.
     */
    private void create2DFrameBuffer(final int width, final int height, final int[] frameBufferHandles, final int[] textureHandles) {

        if (frameBufferHandles == null || textureHandles == null || frameBufferHandles.length != textureHandles.length) {
            Log.e(TAG, "create2DFrameBuffer frameBufferHandles or textureHandles error!!!");
            return;
        }

        for (int i = 0; i < frameBufferHandles.length; i++) {
            GLES20.glGenFramebuffers(1, frameBufferHandles, i);
            GLES20.glGenTextures(1, textureHandles, i);
            GLES20.glBindTexture(GL_TEXTURE_2D, textureHandles[i]);
            GLES20.glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

            glBindFramebuffer(GL_FRAMEBUFFER, frameBufferHandles[i]);
            GLES20.glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, textureHandles[i], 0);

            // The viewport stays at width x height after this method returns.
            GLES20.glViewport(0, 0, width, height);
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // Unbinding both leaves later drawing on the default framebuffer.
            GLES20.glBindTexture(GL_TEXTURE_2D, 0);
            glBindFramebuffer(GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * Deletes every name in both arrays, textures first and framebuffers second.
     */
    private void destroy2DFrameBuffer(final int[] frameBufferHandles, final int[] textureHandles) {
        if (textureHandles != null) {
            GLES20.glDeleteTextures(textureHandles.length, textureHandles, 0);
        }

        if (frameBufferHandles != null) {
            GLES20.glDeleteFramebuffers(frameBufferHandles.length, frameBufferHandles, 0);
        }
    }
}
