/*
 * Adapts the SAPI user-info callback to an RxJava Single. A successful fetch goes to the emitter's
 * onSuccess. A failure or an expired BDUSS goes to onError, carrying the result's message.
 */
package app.account3;

import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.result.GetUserInfoResult;

import app.log.AppLogger;
import io.reactivex.rxjava3.core.SingleEmitter;

public class AccountUserInfoCallback extends GetUserInfoCallback {
    public AccountManager accountManager;
    public SingleEmitter<GetUserInfoResult> callback;

    public AccountUserInfoCallback(AccountManager accountManager, SingleEmitter<GetUserInfoResult> callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public void onBdussExpired(GetUserInfoResult getUserInfoResult) {
        // The subscriber gets the error before resumeLogin runs. Of all the failure paths, only an
        // expired BDUSS asks the account manager to resume login.
        callback.onError(new Exception(getUserInfoResult.getResultMsg()));
        accountManager.resumeLogin();
    }

    @Override
    public void onFailure(GetUserInfoResult getUserInfoResult) {
        callback.onError(new Exception(getUserInfoResult.getResultMsg()));
        // Logs the message and the code, since the emitted exception keeps only the message.
        AppLogger.debug("AccountManager", "Sapi getUserInfo() error msg:%s code:%s", getUserInfoResult.getResultMsg(), getUserInfoResult.getResultCode());
    }

    @Override
    public void onSuccess(GetUserInfoResult getUserInfoResult) {
        callback.onSuccess(getUserInfoResult);
    }

    /**
     * Does nothing, and neither does onStart, so the emitter is settled only by the three outcome
     * callbacks.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {

    }
}
