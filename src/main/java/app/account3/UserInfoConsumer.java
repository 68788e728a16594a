package app.account3;

import com.baidu.sapi2.result.GetUserInfoResult;

import h.a.a.g.g_2;

public final class UserInfoConsumer implements g_2 {
    public AccountManager manager;

    public UserInfoConsumer(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object s) throws Throwable {
        // Casts to GetUserInfoResult; any other type throws ClassCastException before reaching the
        // manager.
        manager.onUserInfoFetched((GetUserInfoResult) s);
    }
}
