/*
 * Handles a tap on one related-app row by opening that app's url through SchemeDispatcher and then
 * reporting a click statistic that carries the row position. AppViewHolder.bind creates one
 * instance per bind, so it holds the app and adapter position of the row it was last bound to.
 */
package app.related;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.route.SchemeDispatcher;

/**
 * Click at the app click event, to call the route to jump
 */
public class AppClickListener implements View.OnClickListener {
    public final RelatedAppsAdapter.AppViewHolder holder;
    public final RelatedAppsModel.RelatedApp app;
    public final Context context;
    public final int position;

    public AppClickListener(final RelatedAppsAdapter.AppViewHolder holder,
                            final RelatedAppsModel.RelatedApp app, final Context context, final int position) {
        this.holder = holder;
        this.app = app;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // An empty or null url ends the tap with neither navigation nor a statistic.
        if (TextUtils.isEmpty(app.url)) {
            return;
        }
        SchemeDispatcher.openUriString(context, app.url);
        // The position is the adapter position, so the first app reports "1" because row 0 is the
        // header.
        RelatedAppsAdapter.sendUbcClick("aboutrelated", String.valueOf(position), "click");
    }
}
