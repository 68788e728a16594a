package com.baidu.baike.activity.video.material;

import android.net.Uri;
import android.os.Bundle;

import app.eventbus2.ResultListener;

/**
 * The network image page hears bus key 4: a picture taken off the screen's bar ("uri",
 * "selected" as it was) is shown unpicked again.
 */
class PictureUnpickListener implements ResultListener {
    private final NetWorkImageFragment fragment;

    PictureUnpickListener(NetWorkImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int type, Bundle msg) {
        Uri uri = msg.getParcelable("uri");
        fragment.setItemSelected(uri, msg.getBoolean("selected"));
    }
}
