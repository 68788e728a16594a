package account.quicklogin;

import app.home.launch.BundleUtil;
import app.home.base.BaseActivity2;

/**
 * Intercepts the back press to run a quick login before the delegation finishes.
 */
public class QuickLoginGate extends BaseActivity2 {
    public static final String TAG = "QuickLoginGate";

    @Override
    public boolean onBackPressed() {
        // When quick login is disabled, this returns true without launching anything.
        if (!QuickLoginLauncher.isEnabled()) {
            return true;
        }
        // The mode comes from params and defaults to 0 when absent.
        int mode = BundleUtil.getInt(params, "quick_login_mode", 0);
        QuickLoginLauncher.launch(TAG, mode, new RetryCallback(this));
        return false;
    }

    public static void startQuickLogin(QuickLoginGate gate) {
        gate.finishDelegation();
    }
}
