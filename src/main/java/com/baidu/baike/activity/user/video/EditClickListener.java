package com.baidu.baike.activity.user.video;

import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.submit.VideoSubmitActivity;
import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;

/**
 * The popup's second button, by its text: withdraw (call_back) asks the server to withdraw the
 * selected video from review; edit opens the video's local draft on the video submit screen (a
 * video without a draft on the device says so).
 */
public class EditClickListener implements View.OnClickListener {
    private final MyVideoListActivity mActivity;

    public EditClickListener(MyVideoListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.bottomPopup.dismiss();
        if (mActivity.getString(R.string.call_back).equals(mActivity.editButton.getText().toString())) {
            mActivity.presenter.rollBack(Long.parseLong(mActivity.selectedVideoId));
        } else {
            Draft draft = DraftManager.getInstance().getDraft(Long.parseLong(mActivity.selectedVideoId));
            if (draft == null) {
                mActivity.showToast(R.string.video_no_draft);
            } else {
                mActivity.startActivity(VideoSubmitActivity.createIntent(mActivity, draft.getLocalPath()));
            }
        }
    }
}
