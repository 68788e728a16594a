/*
 * A single shared RxJava consumer that casts each received item to Throwable and passes it to
 * ErrorHandler.handle.
 */
package app.ui.base;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 将收到的异常交给 ErrorHandler 处理
 */
public final class ErrorConsumer implements Consumer {

    public static final ErrorConsumer INSTANCE;

    static {
        INSTANCE = new ErrorConsumer();
    }

    private ErrorConsumer() {
    }

    @Override
    public void accept(Object throwable) throws Throwable {
        // An item that is not a Throwable fails here with ClassCastException.
        ErrorHandler.handle((Throwable) throwable);
    }

}
