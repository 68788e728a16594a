/*
 * OrientationEventListener that forwards each sensor angle to PageRotator.handleOrientation for
 * the rotator that created it, polling at the given sensor rate.
 */
package app.api.display;

import android.content.Context;
import android.view.OrientationEventListener;

public class PageOrientationListener extends OrientationEventListener {
    private final PageRotator owner;

    public PageOrientationListener(PageRotator owner, Context context, int rate) {
        super(context, rate);
        this.owner = owner;
    }

    @Override public void onOrientationChanged(int orientation) {
        PageRotator.handleOrientation(owner, orientation);
    }

}
