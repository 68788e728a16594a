/*
 * Plain mutable rectangle of left, top, width and height, with two spare integer fields and string
 * key names for the size.
 */
package app.game.ad.position;

public class Bounds {

    public static final String WIDTH_KEY = "width";

    public static final String HEIGHT_KEY = "height";

    public int left;

    public int top;

    public int width;

    public int height;

    /**
     * 可使用扩展字段
     */
    public int extraOne;

    /**
     * 可使用扩展字段
     */
    public int extraTwo;

    /**
     * The extra fields stay zero until set directly.
     */
    public Bounds(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

}
