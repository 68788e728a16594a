/*
 * Owns a GL texture plus the SurfaceTexture that feeds it, and draws each latched frame through a
 * RenderPass. The constructor creates the texture, builds the model matrix once, creates or
 * re-attaches a SurfaceTexture, hands the texture id to the drawer and installs the pass stored on
 * the source. drawFrame then latches the newest image, copies the SurfaceTexture's transform into
 * the texture matrix and draws. The GL calls need the context current on the calling thread.
 */
package app.media.pipeline;

import android.graphics.SurfaceTexture;

import gl.render.RenderContext;
import gl.render.ViewParams;
import render.pipeline.DefaultRenderer;
import render.pipeline.RenderPass;
import render.buffer.MutableSize;
import app.gl.transform.GlUtil;
import app.gl.transform.MatrixUtils;

public class FrameTexture {

    public int textureId;
    public RenderPass renderer;
    public SurfaceTexture surfaceTexture;
    public RenderContext source;

    public FrameTexture(RenderContext source, SurfaceTexture.OnFrameAvailableListener listener) {
        this(null, source, listener);
    }

    public FrameTexture(SurfaceTexture texture, RenderContext source, SurfaceTexture.OnFrameAvailableListener listener) {

        // With a null source the object stays empty: textureId is -1 and surfaceTexture is null,
        // so drawFrame returns at once.
        textureId = -1;
        if (source == null) {
            return;
        }

        this.source = source;

        // 创建纹理
        textureId = GlUtil.createEmptyTexture(source.getDrawer().getTarget());

        // 更新绘制矩阵
        updateTransform();

        // 初始化 SurfaceTexture
        if (texture == null) {
            surfaceTexture = new SurfaceTexture(textureId);
            // The default buffer size follows the drawer's width and height.
            surfaceTexture.setDefaultBufferSize(this.source.getDrawer().getWidth(), this.source.getDrawer().getHeight());
        } else {
            surfaceTexture = texture;
            // An existing SurfaceTexture is moved onto this texture; a failed detach is only
            // logged and attach is still tried.
            try {
                surfaceTexture.detachFromGLContext();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                surfaceTexture.attachToGLContext(textureId);
            } catch (Exception e) {
                e.printStackTrace();
                // On attach failure the constructor stops before the listener, the drawer's
                // texture id and the render pass are set.
                return;
            }
        }
        if (listener != null) {
            surfaceTexture.setOnFrameAvailableListener(listener);
        }
        this.source.getDrawer().setTextureId(textureId);

        // 初始化渲染器
        renderer = this.source.getSurface();
        setRenderer(renderer);
    }

    /**
     * Called only from the constructor here, so later changes to the view parameters do not reach
     * this matrix.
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
            MatrixUtils.fitScale(transform, source.getDrawer(), source.getShader(), params.getScaleType(), params.getScale());
        } else {
            // For a 270 rotation, (270+360)%180 = 90, so the shader's width and height are
            // exchanged before fitting.
            MutableSize size = source.getShader().clone();
            size.setWidth(source.getShader().getHeight());
            size.setHeight(source.getShader().getWidth());
            MatrixUtils.fitScale(transform, source.getDrawer(), size, params.getScaleType(), params.getScale());
        }
    }

    /**
     * A null pass falls back to DefaultRenderer; the chosen pass is then sized from the drawer and
     * shader.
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

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public int getTextureId() {
        return textureId;
    }

    /**
     * Uses the passed context's matrix state and texture rather than the stored source.
     */
    public void drawFrame(RenderContext source) {

        if (surfaceTexture == null) {
            return;
        }

        try {
            surfaceTexture.updateTexImage();
        } catch (Exception e) {
            e.printStackTrace();
            // If latching the frame fails, this call draws nothing.
            return;
        }

        // 获取SurfaceTexture最新的转换矩阵
        surfaceTexture.getTransformMatrix(source.getMatrixState().getTexMatrix());

        // 绘制纹理
        renderer.draw(source.getTexture(), source.getMatrixState());
    }

    /**
     * Storing the pass on the source keeps it for later reads of getSurface; the old pass is
     * released before the new one is prepared.
     */
    public void switchRenderer(RenderPass surface) {
        if (this.source != null) {
            this.source.setSurface(surface);
        }
        renderer.release();
        setRenderer(surface);
    }

    /**
     * Frees the SurfaceTexture before the pass and drops the source reference.
     */
    public void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        source = null;
    }
}
