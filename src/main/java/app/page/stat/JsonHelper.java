package app.page.stat;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import app.page.fragment.PageContext;
import app.page.fragment.SwanAppLightFrameWebFragment;

/**
 * What the arrival check looks at in a capture of the screen: the kind of page and the part of
 * the screen its content takes.
 */
final class JsonHelper {
    /** A page of the web frame. */
    static final int TYPE_WEB = 0;
    /** A page of the light frame. */
    static final int TYPE_LIGHT_FRAME = 1;

    private JsonHelper() {
    }

    static int getArrivalType(PageContext page) {
        return page instanceof SwanAppLightFrameWebFragment ? TYPE_LIGHT_FRAME : TYPE_WEB;
    }

    /**
     * @return the part of the capture the page's view covers, the whole capture without a view
     */
    static Rect getArrivalRect(Bitmap bitmap, PageContext page, View rootView) {
        Rect whole = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (rootView == null || rootView.getWidth() == 0 || rootView.getHeight() == 0) {
            return whole;
        }
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + rootView.getWidth(),
                location[1] + rootView.getHeight());
        return rect.intersect(whole) ? rect : whole;
    }
}
