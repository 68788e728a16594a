/*
 * Binds an EGL window surface for a Surface, SurfaceTexture or SurfaceHolder to a GlContext
 * through MediaSink. Only the Surface constructor keeps its target, which updateContext needs to
 * rebuild the window surface on a new context. ownsSurface decides whether release also releases
 * that Surface.
 */
package texture.output;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.media.render.pipeline.egl.GlContext;
import app.media.render.pipeline.egl.MediaSink;

public class SurfaceOutput extends MediaSink {

    public Surface surface;
    public boolean ownsSurface;

    public SurfaceOutput(GlContext glContext, Surface surface, boolean ownsSurface) {
        super(glContext);

        createWindowSurface(surface);

        this.surface = surface;
        this.ownsSurface = ownsSurface;
    }

    public SurfaceOutput(GlContext glContext, SurfaceTexture texture) {
        super(glContext);

        createWindowSurface(texture);
    }

    public SurfaceOutput(GlContext glContext, SurfaceHolder holder) {
        super(glContext);

        createWindowSurface(holder);
    }

    /**
     * After either of the other two constructors no Surface is stored, so this throws instead of
     * switching context.
     */
    public void updateContext(GlContext glContext) {
        Surface surface = this.surface;
        if (surface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        this.glContext = glContext;

        createWindowSurface(surface);
    }

    public Surface getSurface() {
        return surface;
    }

    /**
     * The EGL surface is released first, then the Surface only when owned; the field is cleared
     * either way.
     */
    public void release() {
        releaseEglSurface();

        if (surface != null) {
            if (ownsSurface) {
                surface.release();
            }
            surface = null;
        }
    }
}
