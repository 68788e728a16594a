package render.buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The vertices and texture coordinates a frame is drawn with, two floats each, drawn as a
 * triangle strip.
 */
public abstract class GeometryBuffer {
    public FloatBuffer vertices;
    public FloatBuffer texCoords;
    public int vertexCount;

    protected GeometryBuffer(float[] vertices, float[] texCoords) {
        this.vertices = toBuffer(vertices);
        this.texCoords = toBuffer(texCoords);
        vertexCount = vertices.length / 2;
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void release() {
        vertices = null;
        texCoords = null;
        vertexCount = 0;
    }
}
