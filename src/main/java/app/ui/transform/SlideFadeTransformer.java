/*
 * Shifts, scales and fades a view by a page position, pivoting at its centre. Exit uses 1 +
 * position, enter uses 1 - position, and idle leaves the view unchanged.
 */
package app.ui.transform;

import android.view.View;

import androidx.core.view.ViewCompat;

public class SlideFadeTransformer extends TransformerBase {

    @Override
    public void exitTransform(View v, float position) {
        ViewCompat.setTranslationX(v, -v.getWidth() * position);
        ViewCompat.setPivotX(v, v.getWidth() * 0.5f);
        ViewCompat.setPivotY(v, v.getHeight() * 0.5f);
        // For example width 400 and position -0.25 give translationX 100, with scale and alpha
        // 0.75.
        float scale = 1.0f + position;
        ViewCompat.setScaleX(v, scale);
        ViewCompat.setScaleY(v, scale);
        ViewCompat.setAlpha(v, scale);
    }

    @Override
    public void enterTransform(View v, float position) {
        ViewCompat.setTranslationX(v, -v.getWidth() * position);
        ViewCompat.setPivotX(v, v.getWidth() * 0.5f);
        ViewCompat.setPivotY(v, v.getHeight() * 0.5f);
        // For example position 0.25 gives translationX -100, with scale and alpha 0.75.
        float scale = 1.0f - position;
        ViewCompat.setScaleX(v, scale);
        ViewCompat.setScaleY(v, scale);
        ViewCompat.setAlpha(v, scale);
    }

    @Override
    public void idleTransform(View v, float position) {
    }
}
