package app.host.api;

/**
 * The host's adaptation of a mini-app's pages: the PageFactory under the names the host's default
 * adaptation gives it (its dialog factory and its context handler).
 */
public interface SwanAppAdaptation extends PageFactory {

    DialogFactory getDialogFactory();

    ContextHandler getContextHandler();

    @Override
    default DialogFactory createMainPage() {
        return getDialogFactory();
    }

    @Override
    default ContextHandler createSubPage() {
        return getContextHandler();
    }
}
