/*
 * Callback for exception notices, added through SignalRegister.addExceptionListener and given the
 * signal, exception type and thread id.
 */
package app.perf.signal;

public interface ExceptionListener {
    void onException(int signal, int exceptionType, int threadId);
}
