package app.host.api;

/**
 * Interface for creating pages.
 */
public interface PageFactory {

    /**
     * Creates the main page.
     *
     * @return A DialogFactory instance.
     */
    DialogFactory createMainPage();


    /**
     * Returns a ContextHandler, unlike createMainPage's DialogFactory.
     */
    ContextHandler createSubPage();

}
