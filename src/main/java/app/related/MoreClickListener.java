/*
 * Handles a tap on the header's "more" text by opening the given url through SchemeDispatcher and
 * reporting a click statistic whose page is MORE_TAG rather than a row position.
 */
package app.related;

import android.content.Context;
import android.view.View;

import app.route.SchemeDispatcher;

/**
 * The click event for the more text on the head, calls the route to jump
 */
public class MoreClickListener implements View.OnClickListener {
    public final RelatedAppsAdapter.MoreViewHolder holder;
    public final Context context;
    public final String url;

    public MoreClickListener(final RelatedAppsAdapter.MoreViewHolder holder, final Context context,
                             final String url) {
        this.holder = holder;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // There is no empty-url check here because bindMore attaches this listener only when the
        // url is non-empty.
        SchemeDispatcher.openUriString(context, url);
        RelatedAppsAdapter.sendUbcClick("aboutrelated", RelatedAppsAdapter.MORE_TAG, "click");
    }
}
