package app.ui.base;

import h.a.a.g.g_2;

/**
 * 将收到的异常交给 ErrorHandler 处理
 */
public final class ErrorConsumer implements g_2 {

    /**
     * Stateless, so one shared instance serves every subscriber.
     */
    public static final ErrorConsumer INSTANCE;

    static {
        INSTANCE = new ErrorConsumer();
    }

    private ErrorConsumer() {
    }

    @Override
    public void accept(Object throwable) throws Throwable {
        // Any argument that is not a Throwable throws ClassCastException here.
        ErrorHandler.handle((Throwable) throwable);
    }

}
