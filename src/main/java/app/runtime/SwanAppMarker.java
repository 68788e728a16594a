/*
 * An empty marker interface; a type opts in by implementing it.
 */
package app.runtime;

public interface SwanAppMarker {
}
