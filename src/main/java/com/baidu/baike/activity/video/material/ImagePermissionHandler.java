package com.baidu.baike.activity.video.material;

import android.net.Uri;
import android.os.Bundle;

import app.eventbus2.ResultListener;

/**
 * The local image page hears bus key 3: a picture taken off the screen's bar ("uri", "selected"
 * as it was) is shown unpicked again.
 */
class ImagePermissionHandler implements ResultListener {
    private final LocalImageFragment fragment;

    ImagePermissionHandler(LocalImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int type, Bundle msg) {
        Uri uri = msg.getParcelable("uri");
        fragment.updateSelection(uri, msg.getBoolean("selected"));
    }
}
