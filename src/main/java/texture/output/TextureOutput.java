/*
 * Offscreen MediaSink sized to a fixed resolution: updateContext rebuilds the offscreen surface at
 * that size on a new GlContext, and refresh only releases the EGL surface.
 */
package texture.output;

import app.media.render.pipeline.egl.GlContext;
import app.media.render.pipeline.egl.MediaSink;
import render.buffer.Size2;

public class TextureOutput extends MediaSink {

    /**
     * Kept so updateContext can recreate the surface at the same size.
     */
    public Size2 resolution;

    public TextureOutput(GlContext glContext, Size2 resolution) {
        super(glContext);

        createOffscreenSurface(
                resolution.getWidth(),
                resolution.getHeight());

        this.resolution = resolution;
    }

    public void updateContext(GlContext glContext) {
        this.glContext = glContext;

        createOffscreenSurface(
                resolution.getWidth(),
                resolution.getHeight());
    }

    public void refresh() {
        releaseEglSurface();
    }
}
