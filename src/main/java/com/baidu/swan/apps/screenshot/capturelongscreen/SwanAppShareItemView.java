package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One share target in the share bar: its icon over its title; a tap goes to the item.
 */
public class SwanAppShareItemView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;

    public SwanAppShareItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setTextSize(11);
        titleView.setGravity(Gravity.CENTER);
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        addView(iconView, new LayoutParams(size, size));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindItem(SwanAppShareItem item) {
        iconView.setImageResource(item.getIconRes());
        titleView.setText(item.getTitleRes());
        setOnClickListener(v -> item.onClick());
    }
}
