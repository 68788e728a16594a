/*
 * Routes a click on the footer view to LoadMoreFooter.onRetryClick; the footer installs it only in
 * its error state.
 */
package app.video;

import android.view.View;

public final class FooterRetryClickListener implements View.OnClickListener {

    public LoadMoreFooter footer;

    public FooterRetryClickListener(LoadMoreFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        footer.onRetryClick(v);
    }
}
