package app.api.account;

/**
 * Log-in actions of mini-app pages.
 */
public class LoginApi {

    /**
     * What a page asks the log-in for.
     */
    public static class SessionRequest {
    }
}
