/*
 * Static helpers that change a 4x4 OpenGL matrix in place. Each helper multiplies a rotation,
 * translation, scale or mirror onto the existing matrix through Android's Matrix class, so the
 * order of calls fixes the order in which the transforms apply.
 */
package app.gl.transform;

import android.opengl.Matrix;

import com.baidu.mario.gldraw2d.params.MirrorType;
import com.baidu.mario.gldraw2d.params.ScaleType;

import render.buffer.Drawer;
import render.buffer.MutableSize;

public class MatrixUtils {

    public static final String TAG = "b";

    /**
     * 设置为单位矩阵
     *
     * @param matrix
     */
    public static void setIdentity(float[] matrix) {
        Matrix.setIdentityM(matrix, 0);
    }

    /**
     * Rotates by degree degrees about the z axis, which turns the drawing within its own plane.
     */
    public static void rotate(float[] matrix, float degree) {
        Matrix.rotateM(matrix, 0, degree, 0, 0, 1);
    }

    public static void translate(float[] matrix, float x, float y) {
        Matrix.translateM(matrix, 0, x, y, 0);
    }

    /**
     * Returns without changing anything when the matrix is null or either size is missing or not
     * positive, so neither ratio can divide by zero.
     */
    public static void fitScale(float[] matrix, Drawer drawer, MutableSize canvasSize,
                                ScaleType scaleType, float ratio) {
        if (matrix == null) {
            return;
        }
        if (drawer == null || drawer.getWidth() <= 0 || drawer.getHeight() <= 0
                || canvasSize == null || canvasSize.getWidth() <= 0 || canvasSize.getHeight() <= 0) {
            return;
        }
        float frameRatio = 1.f * drawer.getWidth() / drawer.getHeight();
        float cameraRatio = 1.f * canvasSize.getWidth() / canvasSize.getHeight();

        float sx = 1f;
        float sy = 1f;

        // Example: a 1920x1080 drawer on a 1080x1920 canvas gives ratios 1.778 and 0.5625, so
        // CENTER_CROP sets sx to about 3.16 to fill the canvas, and FIT_CENTER sets sy to about
        // 0.32 to fit inside it; an unmatched type keeps both at 1.
        switch (scaleType) {
            case CENTER_CROP:
                if (frameRatio > cameraRatio) {
                    sx = frameRatio / cameraRatio;
                } else {
                    sy = cameraRatio / frameRatio;
                }
                break;
            case FIT_CENTER:
                if (frameRatio > cameraRatio) {
                    sy = cameraRatio / frameRatio;
                } else {
                    sx = frameRatio / cameraRatio;
                }
                break;
            case EQUAL_SCALE:
                sx = ratio;
                sy = ratio;
                break;
        }
        Matrix.scaleM(matrix, 0, sx, sy, 1);
    }

    /**
     * A half turn about y flips x for horizontal mirroring, and a half turn about x flips y for
     * vertical mirroring; any other value leaves the matrix unchanged.
     */
    public static void mirror(float[] matrix, MirrorType mirrorType) {
        if (mirrorType == MirrorType.HORIZONTALLY) {
            Matrix.rotateM(matrix, 0, 180f, 0f, 1f, 0f);
        } else if (mirrorType == MirrorType.VERTICALLY) {
            Matrix.rotateM(matrix, 0, 180f, 1f, 0f, 0f);
            // drop the rounding residue of sin(180°) left by the rotation about x
            matrix[6] = 0f;
            matrix[9] = 0f;
        }
    }
}
