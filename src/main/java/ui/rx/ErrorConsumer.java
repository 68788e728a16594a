package ui.rx;

import com.baidu.kc.widget.UpViewSwitcher;

import h.a.a.g.g_2;

/**
 * 故障消费者*/
public final class ErrorConsumer implements g_2 {

    /**
     * Stateless singleton; the private constructor keeps this the only instance.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {

    }

    @Override
    public final void accept(Object value) throws Throwable {
        // A value that is not a Throwable fails the cast.
        UpViewSwitcher.handleError((Throwable) value);
    }
}
