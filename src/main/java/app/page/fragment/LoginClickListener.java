package app.page.fragment;

import android.view.View;

import app.api.lock.LockScreenHelper;

public class LoginClickListener implements View.OnClickListener {

    final PageContext pageContext;

    public LoginClickListener(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void onClick(View v) {
        // While the screen is locked, login waits for the unlock through LoginResultCallback.
        // Otherwise it proceeds at once.
        if (LockScreenHelper.isLockScreenEnabled()) {
            LockScreenHelper.requestUnlock(pageContext.activity, new LoginResultCallback(this));
        } else {
            pageContext.handleLogin();
        }
    }
}
