/*
 * Forwards every click on the attached view to the delegate holder's handleClick method.
 */
package app.ui.recycler;

import android.view.View;

public final class DelegateClickListener implements View.OnClickListener {

    public ErrorAdapter.ErrorHolder delegate;

    public DelegateClickListener(ErrorAdapter.ErrorHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        delegate.handleClick(v);
    }
}
