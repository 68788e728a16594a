package com.baidu.swan.bdprivate.widget;

import android.content.Context;
import android.view.Gravity;

import com.baidu.swan.apps.res.ui.CommonOverflowMenuView;

/**
 * The context menu's list: the overflow menu's rows, laid out in the middle of the menu or from
 * its start.
 */
public class BdContextMenuView extends CommonOverflowMenuView {

    public BdContextMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Empties the list before it is filled again. */
    public void a() {
        removeAllViews();
    }

    public void setLayoutInCenter(boolean center) {
        setGravity(center ? Gravity.CENTER : Gravity.START | Gravity.TOP);
    }
}
