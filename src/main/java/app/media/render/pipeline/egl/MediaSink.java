package app.media.render.pipeline.egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * Where a pipeline's frames go: one EGL surface, on a window (a view's or an encoder's Surface)
 * or off screen. A track's context draws into it once attached; activate shows (or encodes) what
 * was drawn.
 */
public class MediaSink {
    public GlContext glContext;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public int width = -1;
    public int height = -1;

    public MediaSink(GlContext glContext) {
        this.glContext = glContext;
    }

    public void createWindowSurface(Object window) {
        eglSurface = glContext.createWindowSurface(window);
    }

    public void createOffscreenSurface(int width, int height) {
        eglSurface = glContext.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    /** Makes the given track context draw into this sink. */
    public void attachContext(GlContext context) {
        context.makeCurrent(eglSurface);
    }

    public void activate() {
        glContext.swapBuffers(eglSurface);
    }

    /** Stamps the frame drawn last with its time, in nanoseconds. */
    public void renderAt(long position) {
        glContext.setPresentationTime(eglSurface, position);
    }

    /** Drops what the sink holds with its EGL surface; the output makes a new one to go on. */
    public void clear() {
        releaseEglSurface();
    }

    public int getWidth() {
        return width < 0 ? glContext.querySurface(eglSurface, EGL14.EGL_WIDTH) : width;
    }

    public int getHeight() {
        return height < 0 ? glContext.querySurface(eglSurface, EGL14.EGL_HEIGHT) : height;
    }

    public void releaseEglSurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            glContext.releaseSurface(eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
        width = -1;
        height = -1;
    }
}
