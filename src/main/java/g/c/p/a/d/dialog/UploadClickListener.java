/*
 * Single shared, stateless click listener that forwards the upload button's clicks to
 * EditDialog.onUploadClick, which does nothing.
 */
package g.c.p.a.d.dialog;

import android.view.View;

public final class UploadClickListener implements View.OnClickListener {

    public static final UploadClickListener instance = new UploadClickListener();

    private UploadClickListener() {
    }

    @Override
    public final void onClick(View v) {
        EditDialog.onUploadClick(v);
    }

}
