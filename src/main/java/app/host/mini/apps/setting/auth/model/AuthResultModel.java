package app.host.mini.apps.setting.auth.model;

/**
 * The decision on a scope of a mini-app.
 */
public final class AuthResultModel {

    private AuthResultModel() {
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
