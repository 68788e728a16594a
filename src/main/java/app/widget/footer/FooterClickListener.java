/*
 * A click listener that hands each click to the held LoadMoreFooter's onLoadMoreClick, passing the
 * clicked view.
 */
package app.widget.footer;

import android.view.View;

public final class FooterClickListener implements View.OnClickListener {

    public LoadMoreFooter footer;

    public FooterClickListener(LoadMoreFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View v) {
        footer.onLoadMoreClick(v);
    }
}
