/*
 * Forwards a click on one grid child to the grid's item-click listener, passing the child's stored
 * tag as both position and id.
 */
package app.ui.keyboard;

import android.view.View;

public class ChildClickListener implements View.OnClickListener {
    public final GridSetupTask gridSetupTask;

    public ChildClickListener(GridSetupTask gridSetupTask) {
        this.gridSetupTask = gridSetupTask;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        gridSetupTask.itemClickListener.onItemClick(gridSetupTask.gridView, v, position, position);
    }
}
