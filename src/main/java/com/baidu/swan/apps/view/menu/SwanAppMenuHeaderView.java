package com.baidu.swan.apps.view.menu;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.baike.R;

/**
 * The header above a mini-app page's main menu: the app's name and its follow button, whose text
 * and selected state show whether the user follows the app.
 */
public class SwanAppMenuHeaderView extends LinearLayout {
    private final TextView titleView;
    private final TextView attentionButton;

    public SwanAppMenuHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        attentionButton = new TextView(context);
        addView(attentionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setAttentionBtnStates(false);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TextView getAttentionButton() {
        return attentionButton;
    }

    public void setAttentionBtnStates(boolean attended) {
        attentionButton.setSelected(attended);
        attentionButton.setText(attended ? R.string.swanhost_menu_attended : R.string.swanhost_menu_attention);
    }
}
