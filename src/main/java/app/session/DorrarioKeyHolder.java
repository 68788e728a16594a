/*
 * Exposes a primary and a secondary key as public string constants.
 */
package app.session;

public class DorrarioKeyHolder {
    public static final String PRIMARY_KEY = "YOUR_PRIMARY_KEY";
    public static final String SECONDARY_KEY = "YOUR_SECONDARY_KEY";
}
