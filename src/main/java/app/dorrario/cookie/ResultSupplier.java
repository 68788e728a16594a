/*
 * Single-method result producer that MainLooperTask runs either directly or posted to a looper.
 */
package app.dorrario.cookie;

public interface ResultSupplier<OuT> {
    OuT call();
}
