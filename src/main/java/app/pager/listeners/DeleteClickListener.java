/*
 * Shared stateless click listener that forwards every click to the upload task view holder's
 * static delete handler.
 */
package app.pager.listeners;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public static final DeleteClickListener instance = new DeleteClickListener();

    private DeleteClickListener() {
    }

    @Override
    public final void onClick(View view) {
        UploadTaskAdapter.UploadTaskViewHolder.onDeleteClick(view);
    }
}
