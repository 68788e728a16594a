/*
 * Extends DialogBuilder with a string tag, given in the constructor alongside the title and
 * message and read back through getTag.
 */
package app.ui.dialog;

import android.content.Context;

public class TaggedDialogBuilder extends DialogBuilder {
    public String tag;

    public TaggedDialogBuilder(Context context, int titleRes, CharSequence message, String tag) {
        super(context, titleRes, message);
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

}
