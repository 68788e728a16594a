package com.baidu.ugc.ui.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.baidu.ugc.R;

/**
 * The capture's permission test tip (start data's permissionTestType 1): when the camera or the
 * microphone can no longer be asked for, a dialog says which and leads to the app's settings.
 */
public class PermissionTester {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_BOTH = 3;

    /** 0: system dialogs, 1: the test tips, 2: the authority view */
    public int permissionTestType;
    public int shownType;
    private String pageTab;
    private String pageTag;
    private String pageId;
    private String pageCategory;

    public void setPageInfo(String tab, String tag, String id, String category) {
        pageTab = tab;
        pageTag = tag;
        pageId = id;
        pageCategory = category;
    }

    public void showPermissionTest(final Activity activity, int titleRes, int contentRes, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        shownType = type;
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(contentRes)
                .setNegativeButton(R.string.permission_test_cancel, null)
                .setPositiveButton(R.string.permission_test_settings, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }
}
