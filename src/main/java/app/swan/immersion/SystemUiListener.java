/*
 * Visibility-change listener holding its ImmersionHelper; its callback does nothing with the
 * reported flags.
 */
package app.swan.immersion;

import android.view.View;

public class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final ImmersionHelper helper;

    public SystemUiListener(ImmersionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
    }
}
