/*
 * Bundles what one render target needs inside an EGL context: an id, enabled and ready flags, a
 * drawer, a shader and texture object, view parameters, matrix state and a render pass. Contexts
 * are ordered by id through compareTo, so a sorted collection keeps them in ascending id order.
 * clone gives each copy its own view parameters and matrix state, while the EGL context, drawer,
 * shader, texture and render pass stay shared. release drops the per-context state and releases
 * the texture.
 */
package gl.render;

import android.opengl.EGLContext;

import render.buffer.GeometryBuffer;
import render.buffer.MutableSize;
import render.buffer.Texture2D;
import render.buffer.Drawer;
import render.pipeline.RenderPass;

public class RenderContext implements Cloneable,Comparable{
    public String name;

    public int id;
    public boolean enabled;
    //渲染所在的context
    public EGLContext eglContext;
    public boolean ready;
    public MutableSize shader;
    public Drawer drawer;
    public GeometryBuffer texture;
    //渲染参数
    public ViewParams params;

    //矩阵参数
    public MatrixState matrixState;

    public RenderPass surface;

    /**
     * name and surface start null and ready starts false until callers set them; the texture is
     * created as a Texture2D behind the GeometryBuffer type.
     */
    public RenderContext(EGLContext eglContext,int id,boolean enabled) {
        this.eglContext=eglContext;
        this.id=id;
        this.enabled=enabled;

        drawer=new Drawer();
        shader = new MutableSize();
        texture = new Texture2D();
        params =new ViewParams();
        ready=false;
        surface=null;
        matrixState=new MatrixState();
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }

    public boolean isReady() {
        return ready;
    }

    public MutableSize getShader() {
        return shader;
    }

    public ViewParams getParams() {

        return params;
    }

    public Drawer getDrawer() {
        return drawer;
    }

    public GeometryBuffer getTexture() {
        return texture;
    }


    public RenderPass getSurface() {
        return surface;
    }

    public MatrixState getMatrixState() {
        return matrixState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEglContext(EGLContext eglContext) {
        this.eglContext = eglContext;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setShader(MutableSize shader) {
        this.shader = shader;
    }

    public void setTexture(GeometryBuffer texture) {
        this.texture = texture;
    }

    public void setParams(ViewParams params) {
        this.params = params;
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    public void setSurface(RenderPass surface) {
        this.surface = surface;
    }

    public void setMatrixState(MatrixState matrixState) {
        this.matrixState = matrixState;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without checking, so comparing against anything other than a RenderContext throws
        // ClassCastException.
        return compareById((RenderContext) o);
    }

    /**
     * Example: a context with id 3 compared to one with id 7 gives a negative result, so an
     * ascending sort places id 3 first.
     */
    public int compareById(RenderContext o) {
        // Gives a negative value when this id is smaller, zero when equal, otherwise positive.
        return Integer.compare(this.id, o.getId());
    }

    @Override
    public RenderContext clone() {
        RenderContext ret = null;
        try {

            // Field references are copied as they are, so eglContext, drawer, shader, texture and
            // surface point to the same objects as in the original.
            ret = (RenderContext) super.clone();


        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (ret!=null) {
            // Only params and matrixState are copied, so a clone can change its view and
            // transforms without touching this context.
            ret.setParams(this.params.clone());
            ret.setMatrixState(this.matrixState.clone());
        }
        return ret;
    }

    /**
     * Releases the texture object that clones share and nulls params and matrixState, so clone
     * must not be called on this context afterwards.
     */
    public void release() {
        eglContext=null;
        texture.release();
        params=null;
        matrixState=null;
    }
}
