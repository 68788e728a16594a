/*
 * Stateless singleton RxJava Function that casts each item to PermissionResult and emits whatever
 * PermissionResult.mapResult returns for it.
 */
package app.permission.ui;

import io.reactivex.rxjava3.functions.Function;

public final class PermissionResultMapper implements Function {
    public static final PermissionResultMapper INSTANCE = new PermissionResultMapper();

    private PermissionResultMapper(
    ) {
    }

    @Override
    public final Object apply(Object mapInputValue) throws Throwable {
        return PermissionResult.mapResult((PermissionResult) mapInputValue);
    }
}
