package swan.pms.http;

/**
 * A package query of the mini-app host.
 */
public class PackageQuery {
}
