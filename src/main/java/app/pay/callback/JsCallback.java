package app.pay.callback;

/**
 * The page's callback that a bridge handler answers a JavaScript call through.
 */
public interface JsCallback {
}
