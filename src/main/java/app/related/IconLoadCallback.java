/*
 * Receives the result of ImageLoader.load for one row's icon and puts it into the rounded image
 * view captured when the row was bound.
 */
package app.related;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.swan.apps.view.SwanAppRoundedImageView;

import app.ui.resources.ResourceIds;
import app.home.launch.ImageLoader;

/**
 * Callback when icon finish loaded
 */
public class IconLoadCallback implements ImageLoader.LoadCallback {
    public final RelatedAppsAdapter.AppViewHolder holder;
    public final SwanAppRoundedImageView icon;
    public final Context context;

    public IconLoadCallback(final RelatedAppsAdapter.AppViewHolder holder, SwanAppRoundedImageView icon, Context context) {
        this.holder = holder;
        this.icon = icon;
        this.context = context;
    }

    @Override
    public void onLoaded(String url, Bitmap bitmap) {
        // A null bitmap gets the grey default drawable instead, so a recycled row does not keep
        // showing the icon of the app it held before.
        if (bitmap == null) {
            icon.setImageDrawable(context.getResources().getDrawable(ResourceIds.DrawableRes2.aiapps_default_grey_icon));
        } else {
            icon.setImageBitmap(bitmap);
        }
    }
}
