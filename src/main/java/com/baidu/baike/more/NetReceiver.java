package com.baidu.baike.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.R;

/** When the connection changes and none is left, the tab screen says so. */
class NetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!CommonUtil.isInternetConnected()) {
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }
}
