package app.route.service;

/**
 * The host's scheme: the name its deep links start with.
 */
public interface SchemeService {

    String getSchemeName();
}
