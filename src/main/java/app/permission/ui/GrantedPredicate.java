/*
 * Stateless RxJava Predicate, shared through INSTANCE, that casts each item to PermissionResult
 * and keeps it only when PermissionResult.isGranted returns true.
 */
package app.permission.ui;

import io.reactivex.rxjava3.functions.Predicate;

public final class GrantedPredicate implements Predicate {
    public static final GrantedPredicate INSTANCE = new GrantedPredicate();

    private GrantedPredicate() {
    }

    @Override
    public final boolean test(Object testValue) throws Throwable {
        return PermissionResult.isGranted((PermissionResult) testValue);
    }
}
