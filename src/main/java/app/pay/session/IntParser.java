package app.pay.session;

/**
 * Reads a whole number from text; a missing or unreadable value reads as the default's.
 */
public class IntParser {
    public static int parseWithDefault(String value, String defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }
}
