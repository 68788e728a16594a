// Stand-in for the maker's private widget library's context menu view (com.baidu.swan.bdprivate.
// widget.BdContextMenuView, not served): a white column of the menu's items, one row each with the
// item's title; a tap on a row hands the item to its listener. a(items) fills it, a() empties it.
package com.baidu.swan.bdprivate.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.ui.dialog.DialogBuilder;
import app.ui.dialog.PopupMenu;

public class BdContextMenuView extends LinearLayout implements PopupMenu.OnMenuViewListener {
    private int rowGravity = Gravity.START | Gravity.CENTER_VERTICAL;

    public BdContextMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void a(List<DialogBuilder> items) {
        removeAllViews();
        for (DialogBuilder item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.message);
            row.setTextColor(Color.BLACK);
            row.setGravity(rowGravity);
            int padding = Math.round(16 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onItemClick(item);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void a() {
        removeAllViews();
    }

    public void setLayoutInCenter(boolean center) {
        rowGravity = center ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
    }

    @Override
    public void onMenuItemAdded(DialogBuilder item) {
    }

    @Override
    public void onMenuCleared() {
        removeAllViews();
    }
}
