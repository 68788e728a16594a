/*
 * Holds one frame's transform state: projection, model and texture matrices, each a 16-float 4x4
 * array in the layout android.opengl.Matrix uses. It also holds a timestamp and mirror and
 * visibility flags. The no-argument constructor makes the projection and model matrices identity
 * and sets both flags false. The texture matrix is built as identity only on first read. Setters
 * and the second constructor keep the caller's arrays, while clone gives the copy arrays of its
 * own.
 */
package gl.render;

import android.opengl.Matrix;

public class MatrixState implements Cloneable{
    // 模型矩阵，默认是单位矩阵
    public float[] modelMatrix;
    // 投影矩阵
    public float[] projectionMatrix;
    //矩阵计算时的时间戳
    public long timestamp;
    //是否镜像
    public boolean flipped;
    //是否可见
    public boolean visible;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public MatrixState() {
        //默认情况下设置为默认单位矩阵
        projectionMatrix = new float[16];
        Matrix.setIdentityM(projectionMatrix, 0);
        modelMatrix = new float[16];
        Matrix.setIdentityM(modelMatrix, 0);
        visible=false;
        flipped=false;
    }

    public MatrixState(float[] projectionMatrix, float[] modelMatrix,boolean visible,boolean flipped) {
        // Keeps the caller's arrays themselves, so later writes to those arrays change this state
        // too.
        this.projectionMatrix = projectionMatrix;
        this.modelMatrix = modelMatrix;
        this.visible=visible;
        this.flipped=flipped;

    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    public float[] getModelMatrix() {
        return modelMatrix;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setProjectionMatrix(float[] projectionMatrix) {
        this.projectionMatrix = projectionMatrix;
    }

    public void setModelMatrix(float[] modelMatrix) {
        this.modelMatrix = modelMatrix;
    }

    @Override
    public MatrixState clone() {
        MatrixState ret = null;
        try {
            // super.clone copies field references only, so without the steps below the clone would
            // share its matrix arrays with this instance.
            ret =  (MatrixState) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Copies the matrix arrays so the clone's matrices can change without touching this instance;
        // timestamp and flags are copied by value.
        if (ret!=null) {
            ret.setProjectionMatrix(projectionMatrix.clone());
            ret.setModelMatrix(this.modelMatrix.clone());
            // A texture matrix that is still null stays null in the clone, which then builds its
            // own identity matrix on its first getTexMatrix call.
            if (texMatrix != null) {
                ret.texMatrix = texMatrix.clone();
            }
        }
        return ret;
    }

    // the transform of the frame's texture (a SurfaceTexture's), identity until set
    public float[] texMatrix;

    public float[] getTexMatrix() {
        // Allocated on first read; later calls return the same array, so edits made through it
        // persist.
        if (texMatrix == null) {
            texMatrix = new float[16];
            Matrix.setIdentityM(texMatrix, 0);
        }
        return texMatrix;
    }
}
