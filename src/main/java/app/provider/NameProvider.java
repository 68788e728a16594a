/*
 * Declares one method that supplies a name string.
 */
package app.provider;

public interface NameProvider {

    String getName();
}
