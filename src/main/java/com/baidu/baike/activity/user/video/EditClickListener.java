package com.baidu.baike.activity.user.video;

import android.view.View;

import com.baidu.baike.R;

/**
 * The popup's second button, by its text: withdraw (call_back) asks the server to withdraw the
 * selected video from review. Edit belongs to the video submit screen (VideoSubmitActivity, with the
 * video's local draft), which is not in the build yet: it only closes the popup.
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
        }
    }
}
