/*
 * Feeds a RecyclerView with one header row followed by one row per related app from a
 * RelatedAppsModel. onCreateViewHolder inflates a MoreViewHolder for TYPE_HEAD and an
 * AppViewHolder otherwise, and onBindViewHolder shifts positions by one, so adapter position n
 * binds relatedApps[n-1]. The holders attach AppClickListener, MoreClickListener and
 * IconLoadCallback. Both click listeners call the static sendUbcClick, which builds the event from
 * the current launch info. setData replaces the model and redraws every row.
 */
package app.related;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.swan.apps.view.SwanAppRoundedImageView;

import android.os.Bundle;

import app.AppResources;
import app.launch.model.info.LaunchInfo;
import app.runtime.SwanAppController;
import host.sdk.miniapp.core.statistic.ErrorReporter;
import host.sdk.miniapp.core.statistic.EventReporter;
import app.stats.error.ErrorInfo;
import app.home.launch.ImageLoader;

/**
 * Related mini program list adapter
 */
public class RelatedAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Null means an empty list. Otherwise relatedApps must be non-null, because getItemCount and
     * onBindViewHolder read it without a check.
     */
    public RelatedAppsModel data;

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Reported as the page for header clicks, in place of a row position.
     */
    public static final String MORE_TAG = "more";
    /** Statistic event of the about page's related-apps list (shown, clicked). */
    public static final String EVENT_RELATED = "swan_about_related";

    public RelatedAppsAdapter(Context context) {
        this(context, null);
    }

    public RelatedAppsAdapter(Context context, RelatedAppsModel data) {
        this.context = context;
        this.data = data;
    }

    public void setData(RelatedAppsModel model) {
        this.data = model;
        // A full rebind is used because the header and the item count can change together.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without a model, even the header is hidden. A model with an empty list still gives a
        // count of 1, so the header shows alone.
        if (data == null) {
            return 0;
        } else {
            return data.relatedApps.size() + 1;  // one extra row for the header
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, which matches the extra row counted in getItemCount.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        if (holder instanceof AppViewHolder) {
            // App rows map back by one: position 3 binds relatedApps.get(2). The negative check
            // guards an AppViewHolder that lands at position 0.
            int index = position - 1;
            if (index < 0) {
                return;
            }
            ((AppViewHolder) holder).bind(context, data.relatedApps.get(index), position);
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bindMore(context, data.moreUrl);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View head = LayoutInflater.from(parent.getContext()).inflate(
                    AppResources.LayoutRes2.swan_app_related_swan_head_item, parent, false);
            return new MoreViewHolder(head);
        } else {
            View app = LayoutInflater.from(parent.getContext()).inflate(
                    AppResources.LayoutRes2.swan_app_related_swan_item, parent, false);
            return new AppViewHolder(app);
        }
    }

    /**
     * Header view holder with the "more" link
     */
    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(View itemView) {
            super(itemView);
        }

        public void bindMore(Context context, String url) {
            TextView more = itemView.findViewById(AppResources.IdRes2.more_relate_swan_app);
            // An empty url hides the "more" text. The other branch sets it back to VISIBLE because
            // a recycled header may have been hidden earlier.
            if (TextUtils.isEmpty(url)) {
                more.setVisibility(View.GONE);
                return;
            }
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(new MoreClickListener(this, context, url));
        }
    }

    /**
     * App holder view
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Context context, RelatedAppsModel.RelatedApp app, int position) {
            // A null app leaves the row untouched, so a recycled row keeps its old listener, icon
            // and name.
            if (app == null) {
                return;
            }
            ((RelativeLayout) itemView.findViewById(AppResources.IdRes2.related_swan_app)).
                    setOnClickListener(new AppClickListener(this, app, context, position));

            SwanAppRoundedImageView icon = itemView.findViewById(AppResources.IdRes2.swan_app_icon);
            // A new callback per bind ties the loaded bitmap to this row's icon view.
            ImageLoader.load(app.iconUrl, new IconLoadCallback(this, icon, context));

            TextView name = itemView.findViewById(AppResources.IdRes2.swan_app_name);
            name.setText(app.name);
        }
    }

    /**
     * An empty source sends nothing. The page becomes the "page" extra and extra becomes the event
     * type, each only when non-empty. The remaining fields come from SwanAppController's current
     * launch info, which is dereferenced without a null check.
     */
    public static void sendUbcClick(String source, String page, String extra) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        ErrorInfo span = new ErrorInfo();
        span.source = source;
        if (!TextUtils.isEmpty(page)) {
            span.putExtra("page", page);
        }
        if (!TextUtils.isEmpty(extra)) {
            span.eventType = extra;
        }
        final LaunchInfo appInfo = SwanAppController.getInstance().getLaunchInfo();
        span.appKey = EventReporter.getCategory(SwanAppController.getInstance().getFrameType());
        span.appId = appInfo.getAppId();
        span.setAppVersion(appInfo.getVersion());
        span.putExtra("from", appInfo.getSource());
        Bundle extras = appInfo.getLaunchBundle();
        // The launch bundle's "ubc" string is passed on, or null when there is no bundle.
        span.setUbcData(extras == null ? null : extras.getString("ubc"));
        // The span is serialized to JSON and reported under EVENT_RELATED.
        ErrorReporter.report(EVENT_RELATED, span.toJson());
    }
}
