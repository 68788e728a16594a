/*
 * A stateless singleton that turns an error into a GetUserInfoResult value by delegating to
 * AccountManager.onUserInfoError, which suits onErrorReturn.
 */
package app.account3;

import com.baidu.sapi2.result.GetUserInfoResult;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapper implements Function<Throwable, GetUserInfoResult> {

    public static final ThrowableMapper INSTANCE = new ThrowableMapper();

    private ThrowableMapper() {

    }

    @Override
    public final GetUserInfoResult apply(Throwable s) throws Throwable {
        return AccountManager.onUserInfoError(s);
    }
}
