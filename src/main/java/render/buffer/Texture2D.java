package render.buffer;

/**
 * The whole frame as one rectangle over the whole canvas.
 */
public class Texture2D extends GeometryBuffer {

    public Texture2D() {
        super(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f},
                new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});
    }
}
