package render.pipeline;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import gl.render.MatrixState;
import render.buffer.Drawer;
import render.buffer.GeometryBuffer;
import render.buffer.MutableSize;

/**
 * Draws the frame's texture as it is, moved by the context's model and projection matrices and
 * sampled through its texture matrix.
 */
public class DefaultRenderer implements RenderPass {
    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * aPosition;\n"
            + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform SAMPLER sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    private Drawer drawer;
    private MutableSize canvas;
    private int program;
    private final float[] mvp = new float[16];

    @Override
    public void process(Drawer drawer, MutableSize canvas) {
        this.drawer = drawer;
        this.canvas = canvas;
        if (program == 0) {
            boolean external = drawer.getTarget() == GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            String fragment = external
                    ? "#extension GL_OES_EGL_image_external : require\n"
                    + FRAGMENT_SHADER.replace("SAMPLER", "samplerExternalOES")
                    : FRAGMENT_SHADER.replace("SAMPLER", "sampler2D");
            program = createProgram(VERTEX_SHADER, fragment);
        }
    }

    @Override
    public void draw(GeometryBuffer geometry, MatrixState state) {
        if (program == 0 || drawer == null || geometry == null || geometry.vertices == null) {
            return;
        }
        GLES20.glViewport(0, 0, canvas.getWidth(), canvas.getHeight());
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(drawer.getTarget(), drawer.getTextureId());

        Matrix.multiplyMM(mvp, 0, state.getProjectionMatrix(), 0, state.getModelMatrix(), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false,
                state.getTexMatrix(), 0);

        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, geometry.vertices);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 8, geometry.texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, geometry.vertexCount);

        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(drawer.getTarget(), 0);
        GLES20.glUseProgram(0);
    }

    @Override
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
