/*
 * Fallback handler from ExceptionHandlerManager; it builds a message string, then drops it and the
 * throwable.
 */
package app.belderio.stats;

/**
 * Default impl of exception handler.
 */
public final class DefaultExceptionHandler implements ExceptionHandler {

    @Override
    public void handleException(String message, Throwable extra) {
        String msg = "doExceptionHandler: msg = " + message;
    }
}
