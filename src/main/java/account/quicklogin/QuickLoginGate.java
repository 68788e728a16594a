package account.quicklogin;

import app.home.launch.BundleUtil;
import app.core.framework.common.interceptor.base.BaseActivity2;

public class QuickLoginGate extends BaseActivity2 {

    @Override
    public boolean shouldIntercept() {
        // Intercepts right away when the feature is disabled, without launching anything.
        if (!isQuickLoginEnabled()) {
            return true;
        }
        // The mode defaults to 0 when the argument is absent.
        int mode = BundleUtil.getInt(arguments, "quick_login_mode", 0);
        QuickLoginLauncher.launch(getTag(), mode, new RetryCallback(this));
        return false;
    }

    public static void startQuickLogin(QuickLoginGate gate) {
        gate.proceed();
    }
}
