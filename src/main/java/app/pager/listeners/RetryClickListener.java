/*
 * Shared stateless listener that sends every click to the upload task view holder's static retry
 * handler.
 */
package app.pager.listeners;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public static final RetryClickListener instance = new RetryClickListener();

    private RetryClickListener() {
    }

    @Override
    public final void onClick(View view) {
        UploadTaskAdapter.UploadTaskViewHolder.onRetryClick(view);
    }
}
