package app.ui.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager transform split by the page's place: leaving to the left (position -1..0), coming in from
 * the right (0..1), or at rest (the shown page and those off screen).
 */
public abstract class TransformerBase implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position > -1 && position < 0) {
            exitTransform(page, position);
        } else if (position > 0 && position < 1) {
            enterTransform(page, position);
        } else {
            idleTransform(page, position);
        }
    }

    public abstract void exitTransform(View v, float position);

    public abstract void enterTransform(View v, float position);

    public abstract void idleTransform(View v, float position);
}
