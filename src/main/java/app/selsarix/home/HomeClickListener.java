/*
 * Forwards every click on a view to the static HomeClickHandler.onViewClicked, together with the
 * handler it was built with.
 */
package app.selsarix.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public HomeClickHandler handler;

    public HomeClickListener(HomeClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        HomeClickHandler.onViewClicked(this.handler, v);
    }
}
