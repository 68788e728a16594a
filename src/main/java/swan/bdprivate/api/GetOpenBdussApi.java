package swan.bdprivate.api;

/**
 * The mini-app's request for the open BDUSS of the signed-in user (app.swan.account.AccountUtils
 * .getOpenBduss takes its callback; this host hands out none).
 */
public final class GetOpenBdussApi {

    private GetOpenBdussApi() {
    }

    /**
     * Told the open BDUSS the request asked for.
     */
    public interface OpenBdussCallback {
    }
}
