/*
 * Forwards each button click to EmptyItemProvider.dispatchClick, which calls the stored listener
 * if one is set.
 */
package app.ui.recycler;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public EmptyItemProvider owner;

    public EmptyClickListener(EmptyItemProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dispatchClick(v);
    }
}
