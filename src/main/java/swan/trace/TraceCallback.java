/*
 * Callback with one hook for trace start and one for trace stop.
 */
package swan.trace;

public interface TraceCallback {

    void onTraceStart();

    void onTraceStop();

}
