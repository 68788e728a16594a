/*
 * Declares an empty public class with no fields or methods.
 */
package app.eventbus2;

public class ItemStore {
}
