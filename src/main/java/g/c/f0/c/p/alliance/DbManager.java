package g.c.f0.c.p.alliance;

import android.content.Context;

import app.cookie.CookieHelper;

/** The alliance sign-in's session (OPENBDUSS) where AllianceBduss reads it: the cookie of its domain. */
public final class DbManager {
    /** The domain AllianceBduss reads the cookie of. */
    private static final String DOMAIN = ".vendor.example";

    private DbManager() {
    }

    public static void setBduss(Context context, String bduss) {
        new CookieHelper().withDomain(DOMAIN).setCookie("OPENBDUSS", bduss);
    }
}
