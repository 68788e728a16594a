package app.game.ad.position;

import androidx.annotation.Nullable;

/**
 * Layout rectangle for an ad view. All fields are primitives, so a shallow clone is a full copy.
 */
public class Position implements Cloneable {
    /**
     * The left of this Position.
     */
    public int left;
    /**
     * The top of this Position.
     */
    public int top;
    /**
     * The width of this Position.
     */
    public int width;
    /**
     * The height of this Position.
     */
    public int height;

    /**
     * Whether the width is automatic.
     */
    public boolean widthAuto;
    /**
     * Whether the height is automatic.
     */
    public boolean heightAuto;
    /**
     * 非文档流
     */
    public boolean fixed;

    /**
     * Forces hasChanged to return true even for an equal position. It is ignored by equals and not
     * copied by the copy constructor.
     */
    public boolean marked;

    public Position() {
        widthAuto = false;
        heightAuto = false;
        marked = false;
    }

    /**
     * Creates a new Position object with width and height auto and both sizes set to -1.
     *
     * @return Created Position
     */
    public static Position createDefault() {
        Position rect = new Position();
        rect.setWidthAuto(true);
        rect.setHeightAuto(true);
        // A size of -1 is still valid here because the auto flags are set, so hasValidSize returns
        // true.
        rect.setWidth(-1);
        rect.setHeight(-1);
        return rect;
    }

    /**
     * Creates a new Position object using the values defined by the input arguments.
     *
     * @param left   the left
     * @param top    the top
     * @param width  the width
     * @param height the height
     */
    public Position(final int left, final int top, final int width, final int height) {
        widthAuto = false;
        heightAuto = false;
        marked = false;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Creates a new Position object using the values of {@code other}, if given.
     * The marked flag is not copied.
     *
     * @param other the other rect
     */
    public Position(final Position other) {
        widthAuto = false;
        heightAuto = false;
        marked = false;
        // With a null argument, the result keeps the zero defaults and has both auto flags off.
        if (other != null) {
            this.left = other.left;
            this.top = other.top;
            this.width = other.width;
            this.height = other.height;
            this.widthAuto = other.widthAuto;
            this.heightAuto = other.heightAuto;
            this.fixed = other.fixed;
        }
    }

    /**
     * Sets whether this Position is fixed.
     *
     * @param fixed whether this Position is fixed.
     */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * Sets the left of this Position.
     *
     * @param left the left of this Position.
     */
    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * Sets the top of this Position.
     *
     * @param top the top of this Position.
     */
    public void setTop(int top) {
        this.top = top;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /**
     * Sets the width of this Position.
     *
     * @param width the width of this Position.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Sets the height of this Position.
     *
     * @param height the height of this Position.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Sets whether the width is automatic.
     *
     * @param widthAuto the new width auto
     */
    public void setWidthAuto(boolean widthAuto) {
        this.widthAuto = widthAuto;
    }

    /**
     * Sets whether the height is automatic.
     *
     * @param heightAuto the new height auto
     */
    public void setHeightAuto(boolean heightAuto) {
        this.heightAuto = heightAuto;
    }

    public boolean isFixed() {
        return fixed;
    }

    /**
     * Gets the left of this Position.
     *
     * @return the left of this Position.
     */
    public int getLeft() {
        return left;
    }

    /**
     * Gets the top of this Position.
     *
     * @return the top of this Position.
     */
    public int getTop() {
        return top;
    }

    /**
     * Gets the width of this Position.
     *
     * @return the width of this Position.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets the height of this Position.
     *
     * @return the height of this Position.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Whether this Position differs from {@code rect} or is marked.
     */
    public boolean hasChanged(@Nullable Position rect) {
        // A null rect always counts as changed, because equals(null) is false.
        return !equals(rect) || marked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof Position) {
            Position rect = (Position) o;
            // The auto flags and marked are not compared, so positions that differ only in those
            // are equal.
            return left == rect.left
                    && top == rect.top
                    && height == rect.height
                    && width == rect.width
                    && fixed == rect.fixed;
        }
        return false;
    }

    public boolean hasValidSize() {
        // A negative size is allowed only when its auto flag is set. For example, width -1 is
        // invalid unless widthAuto is true, while width 0 is valid.
        return (widthAuto || width >= 0) & (heightAuto || height >= 0);
    }

    /**
     * Provide a common API for cloning.
     *
     * @return a copy of this Position
     * @throws CloneNotSupportedException if something goes wrong
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Unlike the copy constructor, this copies marked too.
        return super.clone();
    }

    @Override
    public String toString() {
        return "Position{" +
                "l=" + left + ", t=" + top +
                ", w=" + width + ", h=" + height +
                ", WAuto=" + widthAuto + ", HAuto=" + heightAuto +
                ", fixed=" + fixed +
                "}";
    }
}
