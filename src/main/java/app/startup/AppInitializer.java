/*
 * Implements the startup Initializer hook with an initialize step that does nothing.
 */
package app.startup;

import android.content.Context;

public class AppInitializer implements Initializer {
    @Override
    public void initialize(final Context context) {
    }
}
