/*
 * Adds no state or behaviour: each constructor passes its arguments straight to the matching
 * DialogBuilder constructor, which sets the same defaults.
 */
package app.ui.dialog;

import android.content.Context;

public class PlainDialogBuilder extends DialogBuilder {
    public PlainDialogBuilder(Context context, int titleRes, CharSequence message) {
        super(context, titleRes, message);
    }

    public PlainDialogBuilder(Context context, int titleRes, CharSequence message, int iconRes) {
        super(context, titleRes, message, iconRes);
    }
}
