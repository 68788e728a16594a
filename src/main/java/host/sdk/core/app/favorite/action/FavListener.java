package host.sdk.core.app.favorite.action;

/**
 * Told how a favourite action on a mini-app ended.
 */
public interface FavListener {

    /**
     * @param success whether the favourite was changed
     */
    void onFavResult(boolean success);

    void onFavCancelSuccess();

    /**
     * The action could not reach the network.
     */
    void onNetUnavailable();
}
