package com.baidu.baike.activity.video.material;

import android.net.Uri;
import android.os.Bundle;

import app.eventbus2.ResultListener;
import app.rxbus.RxBus;

/**
 * The material pages' picks (bus keys 1 and 2: "uri", and "selected" as it was before the tap)
 * go to the screen's bar of picked items; keys 3 and 4 tell the local and network image pages of
 * a picture taken off the bar.
 */
class MaterialPageCallback implements ResultListener {
    private final ShowMaterialActivity activity;

    MaterialPageCallback(ShowMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int type, Bundle msg) {
        Uri uri = msg.getParcelable("uri");
        activity.toggleItem(new MaterialItem(uri, msg.getBoolean("selected")));
    }

    /** A picture's uri and whether it was picked before, to the listeners of the key. */
    static void post(int key, Uri uri, boolean selected) {
        Bundle msg = new Bundle();
        msg.putParcelable("uri", uri);
        msg.putBoolean("selected", selected);
        RxBus.getInstance().postWithKey(key, msg);
    }
}
