/*
 * Singleton RxJava consumer that casts each received value to Throwable and passes it to
 * UpViewSwitcher.handleError, serving as an error handler.
 */
package ui.rx;

import com.baidu.kc.widget.UpViewSwitcher;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 故障消费者*/
public final class ErrorConsumer implements Consumer {

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {

    }

    @Override
    public final void accept(Object value) throws Throwable {
        UpViewSwitcher.handleError((Throwable) value);
    }
}
