/*
 * Callback reporting a switch between expanded and collapsed state as one boolean.
 */
package app.menu2;

public interface StateChangeListener {

  void onStateChanged(boolean expanded);
}
