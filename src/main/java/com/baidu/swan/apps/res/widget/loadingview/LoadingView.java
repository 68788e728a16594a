/*
 * A loading indicator that shows a progress bar and a message inside a frame. Each constructor
 * calls initViews, which fills the frame, looks up the three child views and then calls applyTheme
 * to set their drawables and text colour. When attached, the view hands SwanServiceLocator a
 * ThemeListener whose onChanged reapplies the theme. On detach it calls the locator's onEvent with
 * itself. show and dismiss switch visibility between VISIBLE and GONE.
 */
package com.baidu.swan.apps.res.widget.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.swan.apps.view.SmoothProgressBar;

import lib.base.app.core.preload.ItemStore;
import app.ui.resources.ResourceIds;
import app.game.factory.SwanServiceLocator;
import lib.base.app.core.ui.widget.loading.ConstructorMarker;

public class LoadingView extends FrameLayout implements ConstructorMarker<LoadingView> {
    /**
     * Set by initViews from findViewById. It stays null if the layout has no such id, which is why
     * applyTheme null-checks all three views.
     */
    public View rootContainer;
    public SmoothProgressBar loadingBar;
    public TextView messageView;

    public LoadingView(Context context) {
        super(context);
        initViews();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // Use a preloaded layout if one is available, otherwise inflate it
        View v = ItemStore.instance().getView(ResourceIds.LayoutRes2.aiapps_loading_layout);
        if (v != null) {
            // The preloaded view gets wrap_content width and the swan_loading_view_height
            // dimension as its height. It is added at index 0, so it is drawn beneath any existing
            // children.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    getContext().getResources().getDimensionPixelOffset(
                            ResourceIds.DimenRes2.swan_loading_view_height));
            addView(v, 0, layoutParams);
        } else {
            // attachToRoot is true, so the inflated views become children of this frame and the
            // findViewById lookups below can find them.
            LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutRes2.aiapps_loading_layout, this, true);
        }
        rootContainer = findViewById(ResourceIds.IdRes2.root_container);
        loadingBar = (SmoothProgressBar) findViewById(ResourceIds.IdRes2.loading_bar);
        messageView = (TextView) findViewById(ResourceIds.IdRes2.message);
        applyTheme();
    }

    /**
     * Resources are read again on every call, so a later call from ThemeListener applies the
     * values current at that time.
     */
    public void applyTheme() {
        if (rootContainer != null) {
            rootContainer.setBackground(rootContainer.getResources().getDrawable(ResourceIds.DrawableRes2.aiapps_loading_bg));
        }
        if (loadingBar != null) {
            loadingBar.setIndeterminateDrawable(loadingBar.getResources().getDrawable(ResourceIds.DrawableRes2.aiapps_loading_progress_animation));
        }
        if (messageView != null) {
            messageView.setTextColor(messageView.getResources().getColor(ResourceIds.ColorRes2.aiapps_loading_text_color));
        }
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        setVisibility(View.GONE);
    }

    @Override
    public LoadingView getLoadingView() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SwanServiceLocator.instance().dispatchEvent(this, new ThemeListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SwanServiceLocator.instance().onEvent(this);
    }

    /**
     * Requires initViews to have found the message view. messageId is a string resource id.
     */
    public void setMsg(int messageId) {
        messageView.setText(messageId);
    }

    public void setMsg(String msg) {
        messageView.setText(msg);
    }
}
