package app.host.mini.apps.setting.auth.model;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The decision on a scope of a mini-app, and the host's dialog that asks the user for it: the
 * scope's name over the parts it covers; an essential scope cannot be cancelled.
 */
public class AuthResultModel extends AlertDialog {

    public AuthResultModel(Context context, boolean needApplySetting, boolean isEssentialScope, String[] parts,
                           String scopeName, boolean isOpenApi) {
        super(context);
        setTitle(scopeName);
        setMessage(parts == null ? "" : String.join("\n", parts));
        setCancelable(!isEssentialScope);
    }

    public static class AuthInfo {
        public final String scope;
        public final boolean authorized;

        public AuthInfo(String scope, boolean authorized) {
            this.scope = scope;
            this.authorized = authorized;
        }
    }

    /**
     * The decision as the scope requests hand it out; readable as {@link AuthInfo} too.
     */
    public static class AuthInfo2 extends AuthInfo {

        public AuthInfo2(String scope, boolean authorized) {
            super(scope, authorized);
        }
    }
}
