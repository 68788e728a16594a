package com.baidu.baike.activity.user.draft;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.submit.VideoSubmitActivity;
import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;

/**
 * A draft row's buttons. Delete removes the draft from the device and its row from the list, and
 * counts one draft less. Edit opens the draft's video on the video submit screen for
 * REQUEST_DRAFT_EDIT, with the row's position, which the saved draft comes back with.
 */
public class DraftProviderListener implements DraftProvider.DraftItemListener {
    private final DraftActivity mActivity;

    public DraftProviderListener(DraftActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onEdit(int position, Draft draft) {
        mActivity.startActivityForResult(VideoSubmitActivity.createIntent(mActivity, draft.getLocalPath(), position),
                DraftActivity.REQUEST_DRAFT_EDIT);
    }

    @Override
    public void onDelete(int position, Draft draft) {
        if (DraftManager.getInstance().delete(draft)) {
            mActivity.mAdapter.removeItemAt(mActivity.mAdapter.getItems().indexOf(draft));
            mActivity.mTotalCount = Math.max(0, mActivity.mTotalCount - 1);
            mActivity.mTitleNum.setText(mActivity.getString(R.string.draft_num_format, mActivity.mTotalCount));
        }
    }
}
