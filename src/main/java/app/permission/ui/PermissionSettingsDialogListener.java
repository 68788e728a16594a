/*
 * Button listener for the permanent-denial dialog built in PermissionManager.handleResult. The
 * left button only dismisses the dialog. The right button opens this app's system settings page
 * and then dismisses it. The listener reaches the dialog through PermissionManager.getDialog
 * rather than holding its own reference.
 */
package app.permission.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.tools.dialog.CommonDialog;

public class PermissionSettingsDialogListener implements CommonDialog.OnDialogButtonListener {
    public PermissionManager permissionManager;
    public FragmentActivity activity;

    public PermissionSettingsDialogListener(PermissionManager permissionManager,FragmentActivity activity){
        this.permissionManager = permissionManager;
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        PermissionManager.getDialog(permissionManager).dismiss();
    }

    @Override
    public void onRightClick() {
        // The "package:" URI carrying the app's own package name tells
        // ACTION_APPLICATION_DETAILS_SETTINGS which app's details page to open.
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        activity.startActivity(intent);

        PermissionManager.getDialog(permissionManager).dismiss();
    }
}
