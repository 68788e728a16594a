/*
 * Requests write storage through PermissionRequestHook rather than Activity directly, so the
 * hook's forward-or-broadcast choice applies; 2001 is the request code any permission result will
 * carry.
 */
package com.baidu.sapi2.activity;

import android.Manifest;
import android.view.View;

/**
 * Requests the storage write permission when clicked.
 */
public class PermissionClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    public PermissionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionRequestHook.com_baidu_baike_utils_HookClass2_requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
    }
}
