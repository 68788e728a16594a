package com.baidu.baike.activity.video.material;

import android.net.Uri;
import android.os.Bundle;

import app.eventbus2.ResultListener;

/**
 * The material pages' picks (bus keys 1 and 2: "uri", and "selected" as it was before the tap)
 * go to the screen's bar of picked items.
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
}
