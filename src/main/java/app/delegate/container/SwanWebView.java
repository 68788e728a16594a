package app.delegate.container;

/**
 * The web view a mini-app page container shows its page in.
 */
public interface SwanWebView {
}
