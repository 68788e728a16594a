/*
 * Supplies a single string value on request, taking no arguments.
 */
package app.swan.bridge;

public interface ValueProvider {
    String getValue();
}
