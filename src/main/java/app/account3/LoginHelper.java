package app.account3;

/**
 * Has no fields or behaviour; the constructor and nested class are empty.
 */
public class LoginHelper {
    public static class Placeholder {
    }
    public LoginHelper() {

    }
}
