/*
 * Lets a row view accept a JaldeTraItemView.ItemListener, whether or not it uses it.
 */
package jaldetra.widget;

public interface ListenerHolder {
    void setListener(JaldeTraItemView.ItemListener listener);
}
