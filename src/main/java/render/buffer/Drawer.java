package render.buffer;

import android.opengl.GLES11Ext;

/**
 * The frame a render context draws: its texture (a SurfaceTexture's external texture by default)
 * and its size in pixels.
 */
public class Drawer {
    public int target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    public int textureId = -1;
    public int width;
    public int height;

    public int getTarget() {
        return target;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
