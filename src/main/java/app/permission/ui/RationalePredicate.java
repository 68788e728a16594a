/*
 * Stateless RxJava Predicate, shared through INSTANCE, that casts each item to PermissionResult
 * and keeps it only when PermissionResult.isRationale returns true.
 */
package app.permission.ui;

import io.reactivex.rxjava3.functions.Predicate;

public final class RationalePredicate implements Predicate {
    public static final RationalePredicate INSTANCE = new RationalePredicate();

    private RationalePredicate() {
    }

    @Override
    public final boolean test(Object testValue) throws Throwable {
        return PermissionResult.isRationale((PermissionResult) testValue);
    }
}
