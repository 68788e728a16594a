/*
 * An empty final class with no members that cannot be subclassed.
 */
package app.network.api;

public final class NetworkHelper {
}
