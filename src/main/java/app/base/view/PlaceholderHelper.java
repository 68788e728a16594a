package app.base.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain cover over an Activity's content while its frame is not there yet.
 */
public final class PlaceholderHelper {

    private PlaceholderHelper() {
    }

    public static View createPlaceholder(Activity activity) {
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.WHITE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return placeholder;
    }

    public static void removePlaceholder(Activity activity, View placeholder) {
        if (placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
    }
}
