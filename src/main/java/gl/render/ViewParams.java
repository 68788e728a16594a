/*
 * Holds plain values for how an image is placed when drawn: its layer, scale, offset, scale type,
 * mirroring and rotation. The constructor sets the defaults, and clone makes a field-by-field copy
 * in which the scaleType and mirror references are shared with the original.
 */
package gl.render;

import com.baidu.mario.gldraw2d.params.MirrorType;
import com.baidu.mario.gldraw2d.params.ScaleType;

/**
 * 渲染参数
 */
public class ViewParams implements Cloneable {
    /**
     * 所在的层级
     */
    public int layer;
    /**
     * 图像缩放比例
     */
    public float scale;
    /**
     * 视口绘制起始坐标X
     */
    public float offsetX;
    /**
     * 视口绘制起始坐标Y
     */
    public float offsetY;
    /**
     * 缩放方式
     */
    public ScaleType scaleType;
    /**
     * 镜像处理方式
     */
    public MirrorType mirror;
    /**
     * 旋转
     */
    public int rotation;

    public ViewParams() {
        // By default drawing starts at offset zero on layer 0, with no mirroring, FIT_XY scaling
        // and a scale of 1.
        offsetX=0;
        offsetY=0;
        mirror = MirrorType.NO_MIRROR;
        layer = 0;
        scaleType = ScaleType.FIT_XY;
         scale = 1f;
        // Rotation defaults to -90, not 0, so a new instance is rotated unless a caller sets
        // another value.
        rotation = -90;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMirror(MirrorType mirror) {
        this.mirror = mirror;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public int getLayer() {

        return layer;
    }

    public int getRotation() {
        return rotation;
    }

    public float getScale() {

        return scale;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public MirrorType getMirror() {
        return mirror;
    }

    @Override
    public ViewParams clone() {
        ViewParams ret = null;
        try {
            ret =  (ViewParams) super.clone();

        } catch (CloneNotSupportedException e) {
            // Cannot occur because the class implements Cloneable; if it did, clone would return
            // null.
            e.printStackTrace();
        }
        return ret;
    }
}
