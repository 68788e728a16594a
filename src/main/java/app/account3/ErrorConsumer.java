/*
 * A stateless singleton RxJava consumer that sends every throwable it receives to
 * AccountManager.logError.
 */
package app.account3;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {

    public static final ErrorConsumer INSTANCE  = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Throwable o) throws Throwable {
        AccountManager.logError(o);
    }
}
