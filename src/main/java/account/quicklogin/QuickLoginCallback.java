/*
 * Callback that receives the quick-login info, or null when none arrives.
 */
package account.quicklogin;

import com.baidu.swan.bdprivate.extensions.quicklogin.QuickLoginInfo;

public interface QuickLoginCallback {
    void onResult(QuickLoginInfo info);
}
