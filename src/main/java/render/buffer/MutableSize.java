package render.buffer;

/**
 * A size that changes: the canvas a render context draws on.
 */
public class MutableSize extends Size2 implements Cloneable {

    public MutableSize() {
        super(0, 0);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public MutableSize clone() {
        MutableSize copy = new MutableSize();
        copy.setWidth(width);
        copy.setHeight(height);
        return copy;
    }
}
