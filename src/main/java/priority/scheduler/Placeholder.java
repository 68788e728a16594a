/*
 * Declares an empty final class with no fields or methods.
 */
package priority.scheduler;

public final class Placeholder {
}
