/*
 * Stateless singleton RxJava Function that casts each incoming item to a List and passes it to
 * PermissionRequester.mapPermissionsB, emitting that method's result.
 */
package app.permission.ui;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class PermissionListMapperB implements Function {
    public static final PermissionListMapperB INSTANCE = new PermissionListMapperB();

    private PermissionListMapperB(
    ) {
    }

    @Override
    public final Object apply(Object mapInputValue) throws Throwable {
        return PermissionRequester.mapPermissionsB((List) mapInputValue);
    }
}
