/*
 * Declares an empty public interface; implementing it requires no methods.
 */
package app.ui.base;

public interface ActivityObserver {

}
