package com.baidu.baike.activity.user.video;

import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;

/** The popup's delete button: the selected video's draft on the device goes (the server keeps the video). */
public class DeleteClickListener implements View.OnClickListener {
    private final MyVideoListActivity mActivity;

    public DeleteClickListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.bottomPopup.dismiss();
        Draft draft = DraftManager.getInstance().getDraft(Long.parseLong(mActivity.selectedVideoId));
        mActivity.showToast(draft != null && DraftManager.getInstance().delete(draft)
                ? R.string.video_draft_deleted : R.string.video_no_draft);
    }
}
