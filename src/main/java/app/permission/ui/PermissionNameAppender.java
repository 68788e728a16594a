/*
 * Stateless singleton RxJava BiConsumer that casts its two arguments to a StringBuilder and a
 * String and hands them to PermissionResult.appendName.
 */
package app.permission.ui;

import io.reactivex.rxjava3.functions.BiConsumer;

public final class PermissionNameAppender implements BiConsumer {
    public static final PermissionNameAppender INSTANCE = new PermissionNameAppender();

    private PermissionNameAppender() {
    }

    @Override
    public final void accept(Object first, Object second) throws Throwable {
        PermissionResult.appendName((StringBuilder) first, (String) second);
    }
}
