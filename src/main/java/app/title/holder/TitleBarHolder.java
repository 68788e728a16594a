package app.title.holder;

import android.widget.LinearLayout;

/**
 * A page that shows a title bar of its own.
 */
public interface TitleBarHolder {

    LinearLayout getTitleBarLayout();
}
