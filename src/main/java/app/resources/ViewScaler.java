package app.resources;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets view heights and backgrounds from their base resources times a scale.
 */
public final class ViewScaler {

    private ViewScaler() {
    }

    public static void scaleHeight(View view, int dimenRes, float scale) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = Math.round(ResourceUtils.getDimension(dimenRes) * scale);
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the background, its intrinsic size (if any) scaled.
     */
    public static void scaleBackground(View view, int drawableRes, float scale) {
        if (view == null) {
            return;
        }
        Drawable drawable = ResourceUtils.getDrawable(drawableRes);
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LayerDrawable layers = new LayerDrawable(new Drawable[] {drawable});
            layers.setLayerSize(0, Math.round(drawable.getIntrinsicWidth() * scale),
                    Math.round(drawable.getIntrinsicHeight() * scale));
            layers.setLayerGravity(0, Gravity.FILL);
            drawable = layers;
        }
        view.setBackground(drawable);
    }
}
