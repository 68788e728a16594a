/*
 * Holds fixed dimension constants: a density scale factor, item spacing and inset, and two padding
 * sizes.
 */
package app.menu;

public class MenuDimens {

    public static final float DENSITY_SCALE = 3.0f;

    public static final int ITEM_SPACING = 7;

    public static final int ITEM_INSET = 3;

    public static final int PADDING_LARGE = 16;

    public static final int PADDING_SMALL = 14;

}
