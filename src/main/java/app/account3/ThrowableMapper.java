package app.account3;

import h.a.a.g.o_2;

public final class ThrowableMapper implements o_2 {

    public static final ThrowableMapper INSTANCE = new ThrowableMapper();

    private ThrowableMapper() {

    }

    @Override
    public final Object apply(Object s) throws Throwable {
        // Casts the incoming value to Throwable; any other type throws ClassCastException.
        return AccountManager.onUserInfoError((Throwable) s);
    }
}
