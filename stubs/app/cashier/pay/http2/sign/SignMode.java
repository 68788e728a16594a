/*
 * Stand-in for the request layer of the cashier (poly) SDK of the maker, which is not rebuilt: the
 * cashier server's sign endpoints.
 */
package app.cashier.pay.http2.sign;

public class SignMode {
    public static final String SIGN = "/sign/apply";
    public static final String LOCAL_SIGN = "/sign/local/apply";
    public static final String SIGN_INFO = "/sign/info";
    public static final String LOCAL_SIGN_INFO = "/sign/local/info";
    public static final String SIGN_RESULT = "/sign/result";

    public static String signApi() {
        return SIGN;
    }

    public static String signApiFor(boolean local) {
        return local ? LOCAL_SIGN : SIGN;
    }

    public static String remoteSignInfoApi() {
        return SIGN_INFO;
    }

    public static String localSignInfoApi() {
        return LOCAL_SIGN_INFO;
    }

    public static String signResultApi() {
        return SIGN_RESULT;
    }
}
