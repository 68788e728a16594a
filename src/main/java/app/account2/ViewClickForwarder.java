package app.account2;

import android.view.View;

/**
 * Forwards view clicks to the handler it was created with.
 */
public final class ViewClickForwarder implements View.OnClickListener {
    /**
     * This field is public and mutable. Each click goes to whichever handler is set at that
     * moment.
     */
    public AuthActionHandler handler;

    public ViewClickForwarder(AuthActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        handler.handleClick(view);
    }
}
