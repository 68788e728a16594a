/*
 * Holds child views inside a FrameLayout root: views are added, placed or moved by RectPosition,
 * and removed, each returning a boolean; listeners can be attached, and the container shown,
 * hidden, cleared or checked for emptiness.
 */
package app.bridge.contract;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.platform.mini.core.view.ViewListener;
import app.layout.RectPosition;

public interface ViewContainer {

    void setEnabled(boolean z);

    boolean removeView(View view);

    boolean addView(View view);

    boolean addViewWithParams(View view, RectPosition param);

    boolean updateViewParams(View view, RectPosition param);

    void removeListener(ViewListener listener);

    void hide();

    void show();

    void clear();

    void setVisible(boolean z);

    boolean isEmpty();

    void addListener(ViewListener listener);

    boolean isShowing();

    FrameLayout getRootView();

    Context getContext();
}
