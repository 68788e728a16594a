package app.http2;

import app.core.AppContextProvider;
import app.pay.session.CashierLog;

public class HeaderInterceptor {
    /**
     * Adds headers in place and ignores null. The preOnline environment adds tspd-env, and
     * supportDorrario adds isDorrario.
     */
    public static void applyHeaders(HeaderParams headerParams, boolean supportDorrario) {
        if (headerParams == null) {
            return;
        }
        if (AppContextProvider.isPreOnline()) {
            CashierLog.verbose("HeaderInterceptor support preOnline");
            headerParams.put("tspd-env", "preOnline");
        }
        if (supportDorrario) {
            headerParams.put("isDorrario", "true");
        }
    }
}
