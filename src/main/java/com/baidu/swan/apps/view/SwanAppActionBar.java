package com.baidu.swan.apps.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;

/**
 * The title bar of a mini-app page: back on the left, the title, and on the right the menu and
 * the exit of the app. Its mode says how it is drawn: 0 over the page (transparent), 1 on its own
 * background.
 */
public class SwanAppActionBar extends RelativeLayout {
    public static final int MODE_TRANSPARENT = 0;
    public static final int MODE_NORMAL = 1;

    private final TextView backView;
    private final TextView titleView;
    private final TextView menuView;
    private final TextView exitView;
    private int mode = MODE_NORMAL;

    public SwanAppActionBar(Context context) {
        this(context, null);
    }

    public SwanAppActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = addButton(R.string.swanpage_action_back, ALIGN_PARENT_LEFT);
        exitView = addButton(R.string.swanpage_action_exit, ALIGN_PARENT_RIGHT);
        exitView.setId(View.generateViewId());
        menuView = addButton(R.string.swanpage_action_menu, 0);
        ((LayoutParams) menuView.getLayoutParams()).addRule(LEFT_OF, exitView.getId());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
    }

    private TextView addButton(int textId, int rule) {
        TextView button = new TextView(getContext());
        button.setText(textId);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (rule != 0) {
            params.addRule(rule);
        }
        addView(button, params);
        return button;
    }

    /**
     * Draws the bar for its mode.
     */
    public void setup() {
        setBackgroundColor(mode == MODE_TRANSPARENT ? Color.TRANSPARENT : Color.WHITE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * The colour of the bar's texts.
     */
    public void setFrontColor(int color) {
        backView.setTextColor(color);
        titleView.setTextColor(color);
        menuView.setTextColor(color);
        exitView.setTextColor(color);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setLeftBackViewClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setRightMenuOnClickListener(OnClickListener listener) {
        menuView.setOnClickListener(listener);
    }

    public void setRightExitOnClickListener(OnClickListener listener) {
        exitView.setOnClickListener(listener);
    }

    public View getRightExitView() {
        return exitView;
    }

    /**
     * Fades the menu and exit buttons (a half screen dragged towards full screen).
     */
    public void setRightMenuAlpha(float alpha) {
        menuView.setAlpha(alpha);
        exitView.setAlpha(alpha);
    }

    /**
     * In full screen the bar meets the status bar and is drawn opaque; else it takes its mode's
     * look.
     */
    public void setFullScreenStyle(boolean fullScreen) {
        if (fullScreen) {
            setBackgroundColor(Color.WHITE);
        } else {
            setup();
        }
    }
}
