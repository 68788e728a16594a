/*
 * Callback that receives a single boolean telling whether something is being shown.
 */
package g.c.f0.c.q2;

public interface VisibilityListener {
    void onChanged(boolean show);
}
