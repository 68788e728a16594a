package com.baidu.baike.base.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.baike.R;

/**
 * The loading tip's timer: message 1, sent when the tip has shown for a while, turns its text
 * into the slow-network tip.
 */
class LoadingTipHandler extends Handler {
    private final LoadingTipLinear mTip;

    LoadingTipHandler(LoadingTipLinear tip) {
        super(Looper.getMainLooper());
        mTip = tip;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            mTip.tipState = 2;
            mTip.messageView.setText(R.string.loading_progress_slow);
        }
    }
}
