/*
 * Leaves edit mode when the left text button is tapped: clears the flag, restores the title bar,
 * marks every draft item as not editing and redraws the list; taps outside edit mode do nothing.
 */
package com.baidu.kc.videoclip.draft;

import android.view.View;

public class LeftClickListener implements View.OnClickListener {
    private final LocalDraftActivity activity;

    public LeftClickListener(LocalDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isEditMode()) {
            activity.setEditMode(false);
            activity.exitEditMode();
            for (DraftItem draft : activity.drafts) {
                draft.setEditing(activity.isEditMode());
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
