/*
 * Attaches click handling to the keyboard grid. It runs as a task posted to the UI thread. If the
 * grid already has children, each child gets its own listener and keeps its index as a tag.
 * Otherwise the grid's standard item-click listener is installed.
 */
package app.ui.keyboard;

import android.widget.AdapterView;
import android.widget.GridView;
import android.view.View;

public class GridSetupTask implements Runnable {
    public final KeyboardPopup keyboardPopup;
    public final GridView gridView;
    public final AdapterView.OnItemClickListener itemClickListener;

    public GridSetupTask(KeyboardPopup keyboardPopup, GridView gridView, AdapterView.OnItemClickListener itemClickListener) {
        this.keyboardPopup = keyboardPopup;
        this.gridView = gridView;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void run() {
        int childCount = gridView.getChildCount();
        // Zero children means the per-child loop would attach nothing, so the fallback keeps
        // clicks working.
        if (childCount > 0) {
            // 子项已创建时直接给每个子项设置点击事件，下标存放在 tag 中
            gridView.setClickable(false);
            for (int i = 0; i < childCount; i++) {
                View child = gridView.getChildAt(i);
                child.setTag(i);
                child.setOnClickListener(new ChildClickListener(this));
            }
        } else {
            gridView.setOnItemClickListener(itemClickListener);
        }
    }
}
