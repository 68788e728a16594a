/*
 * Supplies a name string resolved from the given Context.
 */
package app.swan.bridge;

import android.content.Context;

public interface NameProvider {

    String getName(Context context);
}
