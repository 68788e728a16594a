/*
 * Draws a RenderContext's texture through a swappable RenderPass inside a GlContext built from the
 * context's EGL context. The model matrix is rebuilt from the view parameters at construction and
 * before each draw while the source is ready. The constructor installs no pass, so drawing does
 * nothing until refreshRenderer or switchRenderer has chosen one from the surface stored on the
 * source; release frees the pass before the GL context.
 */
package app.media.pipeline;

import gl.render.RenderContext;
import gl.render.ViewParams;
import app.media.render.pipeline.egl.GlContext;
import render.pipeline.DefaultRenderer;
import render.pipeline.RenderPass;
import render.buffer.MutableSize;
import app.gl.transform.MatrixUtils;

public class FrameRenderer {

    public static final String TAG = "d";

    public GlContext glContext;
    public RenderPass renderer;
    public RenderContext source;

    public FrameRenderer(RenderContext source) {

        this.source = source;

        glContext = new GlContext(source.getEglContext(), 1);

        // 更新绘制矩阵
        updateTransform();
    }

    /**
     * Resets the shared model matrix to identity and reapplies offset, mirror, rotation and fit
     * scaling in that order, so earlier draws leave no residue.
     */
    private void updateTransform() {
        float[] transform = source.getMatrixState().getModelMatrix();

        // 单位矩阵
        MatrixUtils.setIdentity(transform);

        ViewParams params = source.getParams();

        // 移动
        MatrixUtils.translate(transform, params.getOffsetX(), params.getOffsetY());

        // 镜像
        MatrixUtils.mirror(transform, params.getMirror());

        // 旋转
        MatrixUtils.rotate(transform, params.getLayer());

        // 缩放适应
        if ((params.getRotation() + 360) % 180 == 0) {
            // A rotation that is a multiple of 180 fits the shader size as is; otherwise width and
            // height are swapped, e.g. 90 gives (90+360)%180 = 90, so 1920x1080 is fitted as
            // 1080x1920.
            MatrixUtils.fitScale(transform, source.getDrawer(), source.getShader(), params.getScaleType(), params.getScale());
        } else {
            // The clone keeps the source's own size unchanged while the swapped copy is fitted.
            MutableSize size = source.getShader().clone();
            size.setWidth(source.getShader().getHeight());
            size.setHeight(source.getShader().getWidth());
            MatrixUtils.fitScale(transform, source.getDrawer(), size, params.getScaleType(), params.getScale());
        }
    }

    /**
     * A null pass falls back to DefaultRenderer; either way the pass receives the drawer and
     * shader sizes before it draws.
     */
    private void setRenderer(RenderPass surface) {
        if (surface == null) {
            surface = new DefaultRenderer();
            renderer = surface;
        } else {
            renderer = surface;
        }
        renderer.process(source.getDrawer(), source.getShader());
    }

    public void render() {
        renderAt(0L);
    }

    /**
     * A time of 0 leaves the matrix state's timestamp untouched, which is how render() draws
     * without stamping.
     */
    public void renderAt(long time) {

        if (renderer != null && source != null) {

            if (source.isReady()) {
                updateTransform();
            }
            if (time != 0L) {
                source.getMatrixState().setTimestamp(time);
            }
            renderer.draw(source.getTexture(), source.getMatrixState());
        }
    }

    public GlContext getGlContext() {
        return glContext;
    }

    public RenderContext getSource() {
        return source;
    }

    /**
     * Storing the pass on the source lets a later refreshRenderer pick it up again; the old pass
     * is released before the new one is prepared.
     */
    public void switchRenderer(RenderPass surface) {
        if (source != null) {
            source.setSurface(surface);
        }
        renderer.release();
        setRenderer(surface);
    }

    public void refreshRenderer() {
        setRenderer(renderer = source.getSurface());
    }

    /**
     * Each field is nulled after release, so a second call does nothing.
     */
    public void release() {
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (glContext != null) {
            glContext.release();
            glContext = null;
        }
    }
}
