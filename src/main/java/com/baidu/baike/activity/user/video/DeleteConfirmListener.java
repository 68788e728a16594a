package com.baidu.baike.activity.user.video;

import com.baidu.baike.R;
import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;
import com.baidu.baike.common.widget.dialog.ConfirmDialog;

/** The detail page's delete, confirmed: the video's draft on the device goes (the server keeps the video). */
public class DeleteConfirmListener implements ConfirmDialog.OnConfirmListener {
    private final MyVideoDetailActivity mActivity;

    public DeleteConfirmListener(MyVideoDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onConfirm() {
        Draft draft = DraftManager.getInstance().getDraft(mActivity.videoId);
        mActivity.showToast(draft != null && DraftManager.getInstance().delete(draft)
                ? R.string.video_draft_deleted : R.string.video_no_draft);
        mActivity.presenter.loadDetail(mActivity.videoId);
    }
}
