package app.page.fragment;

import app.host.mini.apps.page.callback.ValueChangeListener;

public class LoginResultCallback implements ValueChangeListener {

    private final LoginClickListener loginClickListener;

    public LoginResultCallback(LoginClickListener clickListener) {
        this.loginClickListener = clickListener;
    }

    @Override
    public void onResult(Object result) {
        onLoginResult((Boolean) result);
    }

    /**
     * Login continues only when verification reports true. A null result throws on unboxing.
     */
    public void onLoginResult(Boolean loginUi) {
        if (loginUi) {
            loginClickListener.pageContext.handleLogin();
        }
    }
}
