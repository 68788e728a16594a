package app.limit;

/**
 * A app limit info of the mini-app host.
 */
public class AppLimitInfo {
}
