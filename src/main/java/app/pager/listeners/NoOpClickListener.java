/*
 * Single shared listener whose clicks reach an empty static method, so a row takes taps without
 * doing anything.
 */
package app.pager.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
        UploadItemAdapter.UploadItemViewHolder.ignoreClick(v);
    }
}
