/*
 * Stateless singleton RxJava Function that casts each incoming item to a List and passes it to
 * PermissionRequester.mapPermissionsA, emitting that method's result.
 */
package app.permission.ui;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class PermissionListMapperA implements Function {
    public static final PermissionListMapperA INSTANCE = new PermissionListMapperA();

    private PermissionListMapperA(
    ) {
    }

    @Override
    public final Object apply(Object mapInputValue) throws Throwable {
        return PermissionRequester.mapPermissionsA((List) mapInputValue);
    }
}
