/*
 * An RxJava consumer that passes each fetched user-info result to onUserInfoFetched on the
 * AccountManager it was built with.
 */
package app.account3;

import com.baidu.sapi2.result.GetUserInfoResult;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserInfoConsumer implements Consumer<GetUserInfoResult> {
    public AccountManager manager;

    public UserInfoConsumer(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(GetUserInfoResult s) throws Throwable {
        manager.onUserInfoFetched(s);
    }
}
