/*
 * Handles the two buttons of the dialog that confirms deleting the selected drafts. Cancel only
 * dismisses it. Confirm dismisses it, flips the activity's edit flag, restores the browsing title
 * bar, then passes the comma-joined ids and their records to LocalDraftActivity.deleteDrafts.
 */
package com.baidu.kc.videoclip.draft;

import com.baidu.kc.tools.dialog.ConfirmDialog;

import java.util.ArrayList;

public class DeleteConfirmListener implements ConfirmDialog.OnButtonClickListener {
    private final LocalDraftActivity activity;
    private final ConfirmDialog dialog;
    private final String selectedIds;
    private final ArrayList selectedRecords;

    public DeleteConfirmListener(LocalDraftActivity activity, ConfirmDialog dialog, String selectedIds, ArrayList selectedRecords) {
        this.activity = activity;
        this.dialog = dialog;
        this.selectedIds = selectedIds;
        this.selectedRecords = selectedRecords;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.setEditMode(!activity.isEditMode());
        activity.exitEditMode();
        // Runs after the title bar is reset; deleteDrafts reloads the list, which refreshes the
        // items shown.
        activity.deleteDrafts(selectedIds, selectedRecords);
    }
}
