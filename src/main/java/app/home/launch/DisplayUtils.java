package app.home.launch;

/**
 * The display's size for the mini-app host's image views.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * @return the display's width and height in pixels
     */
    public static int[] getScreenResolution() {
        return new int[]{ScreenUtils.getScreenWidth(null), ScreenUtils.getScreenHeight(null)};
    }
}
