/*
 * Inflates a full-screen float view from one of two layouts chosen by a style constant and can add
 * it to a parent view group. attachFloatView uses the default style, and attachFloatViewWithStyle
 * inflates through inflateFloatView and then attaches the result.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.swan.apps.res.ui.FullScreenFloatView;

import app.AppResources;

public class FloatViewFactory {

    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_BUTTON = 2;

    public static FullScreenFloatView attachFloatView(Context context, ViewGroup parent) {
       return attachFloatViewWithStyle(context, parent, STYLE_DEFAULT);
    }

    public static FullScreenFloatView attachFloatViewWithStyle(final Context context, final ViewGroup parentView, int style) {
        // Both arguments are needed, so a null context or parent yields null and nothing is added.
        if (context == null || parentView == null) {
            return null;
        }
        FullScreenFloatView floatView = inflateFloatView(context, style);
        parentView.addView(floatView);
        return floatView;
    }

    public static FullScreenFloatView inflateFloatView(Context context, int style) {
        if (context == null) {
            return null;
        }
        // An unknown style, such as 7, keeps this default layout.
        int floatViewRes = AppResources.LayoutRes2.aiapps_fullscreen_floatview;
        if (style == STYLE_DEFAULT) {
            floatViewRes = AppResources.LayoutRes2.aiapps_fullscreen_floatview;
        } else if (style == STYLE_BUTTON) {
            floatViewRes = AppResources.LayoutRes2.aiapps_fullscreen_floatview_button;
        }
        // Inflating with a null root returns the layout's root without parent layout params, and
        // the cast requires that root to be a FullScreenFloatView.
        return (FullScreenFloatView) LayoutInflater.from(context.getApplicationContext()).inflate(floatViewRes, null);
    }

}
