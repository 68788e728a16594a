/*
 * Contract that reports a bridge's readiness, run state, status, name and token, checks
 * permissions, exposes its AccountService and releases it.
 */
package app.bridge.contract2;

import android.app.Activity;

import pay.account.AccountService;

public interface BridgeStatus {
    boolean isReady();

    boolean checkPermission(Activity activity, String permission);

    String getName();

    boolean isRunning();

    int getStatus();

    String getToken();

    AccountService getStateHolder();

    void release();
}
