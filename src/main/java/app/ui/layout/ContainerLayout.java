package app.ui.layout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout an overlay's content view is held in while it is shown over a page.
 */
public class ContainerLayout extends FrameLayout {

    public ContainerLayout(Context context) {
        super(context);
    }
}
