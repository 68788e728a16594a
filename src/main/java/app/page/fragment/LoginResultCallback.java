/*
 * Resumes a login that LoginClickListener put off until the screen is unlocked; only a true result
 * runs PageContext's login handling, otherwise the login is dropped.
 */
package app.page.fragment;

import app.home.launch.callback.ResultCallback;

public class LoginResultCallback implements ResultCallback {

    private final LoginClickListener loginClickListener;

    public LoginResultCallback(LoginClickListener clickListener) {
        this.loginClickListener = clickListener;
    }

    @Override
    public void onResult(Object result) {
        onLoginResult((Boolean) result);
    }

    public void onLoginResult(Boolean loginUi) {
        if (loginUi) {
            loginClickListener.pageContext.handleLogin();
        }
    }
}
