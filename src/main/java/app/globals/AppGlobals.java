package app.globals;

/**
 * Process-wide values of the app. Minimal copy written by part infra for NLog's uploader (the
 * BAIDUID cookie); part start owns this class and its full set of members.
 */
public class AppGlobals {
    /** The BAIDUID cookie value sent with NLog uploads; null while unknown. */
    public static String userName;
}
