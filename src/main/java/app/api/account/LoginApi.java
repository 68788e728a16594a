package app.api.account;

/**
 * A login api of the mini-app host.
 */
public interface LoginApi {
}
