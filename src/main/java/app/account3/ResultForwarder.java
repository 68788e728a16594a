/*
 * Creates a Single's source. Each subscription calls AccountManager.fetchUserInfo with its own
 * emitter, so fetching starts lazily for each subscriber.
 */
package app.account3;

import com.baidu.sapi2.result.GetUserInfoResult;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class ResultForwarder implements SingleOnSubscribe<GetUserInfoResult> {
    public AccountManager manager;

    public ResultForwarder(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void subscribe(SingleEmitter<GetUserInfoResult> authResult) throws Throwable {
        manager.fetchUserInfo(authResult);
    }
}
