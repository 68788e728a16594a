package app.embed.page.manager;

/**
 * The page that a web view's load error is handed to.
 */
public interface ErrorCallback {
}
