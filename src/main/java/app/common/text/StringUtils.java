package app.common.text;

/**
 * Text helpers of the mini-app host.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return the text cut to at most maxLength characters, ending in "..." when it was cut
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
