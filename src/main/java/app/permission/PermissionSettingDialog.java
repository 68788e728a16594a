/*
 * Shows a dialog with a message, a cancel button and a second button. The second button either
 * opens this app's page in system settings or, in cycle mode, just closes the dialog and calls an
 * extra listener. showWithOptions stores the message, listeners and mode and then calls show.
 * onCreate inflates the layout on the first show and reads message and cycleMode, so both must be
 * set before that. One onClick handles both buttons, telling them apart by comparing the clicked
 * view with the stored button fields.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import core.permission.PermissionRes;
import app.cache.StatusBarHelper;

public class PermissionSettingDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public DialogInterface.OnCancelListener cancelListener;
    public TextView cancelButton;
    public TextView settingButton;
    public TextView messageView;
    public View.OnClickListener extraClickListener;
    public String message;
    /**
     * Filled from the constructor's context and placed into the settings URI.
     */
    public String packageName;
    public boolean cycleMode;

    /**
     * Scheme for the URI given to the application details screen, built from this scheme and the
     * package name, with no fragment.
     */
    public static String uriScheme = "package";

    public PermissionSettingDialog(Context context) {
        super(context, PermissionRes.Styles.BdPermissionGotoSettingDialog);
        this.context = context;
        packageName = context.getPackageName();
    }

    /**
     * Afterwards cancelButton and context are null, so onClick matches neither branch and both
     * buttons stop reacting.
     */
    public void release() {
        cancelButton = null;
        cancelListener = null;
        extraClickListener = null;
        context = null;
        messageView = null;
    }

    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            // With a listener set, the dialog is not dismissed here. Closing is left to the listener, the same one the
            // back key reaches through setOnCancelListener. Without one, the dialog is cancelled.
            if (cancelListener != null) {
                cancelListener.onCancel(PermissionSettingDialog.this);
            } else {
                cancel();
            }
        } else if (view == settingButton && context != null) {
            // 如果是循环的权限申请，则不需要跳转到设置打开权限
            if (cycleMode) {
                // dismiss, unlike cancel, does not fire the cancel listener, so only
                // extraClickListener learns of this press.
                dismiss();

                if (extraClickListener != null) {
                    extraClickListener.onClick(view);
                }
            } else {
                // 跳转到"设置-应用管理-本应用"
                Intent overlay = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                overlay.setData(Uri.fromParts(uriScheme, packageName, null));
                // NEW_TASK is required when the context starting the activity is not an Activity;
                // the other two flags keep the settings screen out of recents and history once the
                // user leaves it.
                overlay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overlay.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                overlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(overlay);
                // Closing with dismiss after the launch means no cancel callback runs on this
                // path.
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (StatusBarHelper.isSupported()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            View decorView = getWindow().getDecorView();
            StatusBarHelper.apply(decorView);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the size comes from the LayoutParams passed to
        // setContentView below.
        View contentView = inflater.inflate(PermissionRes.Layouts.core_permission_go_setting, null);

        // 处理内容
        messageView = (TextView) contentView.findViewById(PermissionRes.Ids.core_permission_go_setting_message);
        // The message comes from showWithOptions; because onCreate runs only on the first show, a
        // message set for a later show is not applied.
        messageView.setText(message);

        // 处理按钮
        cancelButton = (TextView) contentView.findViewById(PermissionRes.Ids.core_permission_go_setting_cancel_button);
        cancelButton.setOnClickListener(this);

        settingButton = (TextView) contentView.findViewById(PermissionRes.Ids.core_permission_go_setting_button);
        settingButton.setOnClickListener(this);

        // 如果是循环的权限申请，按钮显示循环申请的文案
        if (cycleMode) {
            settingButton.setText(context.getResources().getString(PermissionRes.Strings2.core_permission_show_permission_cycle));
        } else {
            settingButton.setText(context.getResources().getString(PermissionRes.Strings2.core_permission_go_setting));
        }

        int width = (int) context.getResources().getDimension(PermissionRes.Dimens.core_permission_dialog_width);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, params);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.WRAP_CONTENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
    }

    /**
     * Non-cycle shortcut: the second button opens settings and no extra listener is kept.
     */
    public void showPermissionDialog(Context context, String message, boolean cancel, DialogInterface.OnCancelListener cancelListener) {
        showWithOptions(context, message, cancel, cancelListener, false, null);
    }

    /**
     * The context argument is used only for the null check and the title string; inflation,
     * resources in onCreate and the settings launch use the context given to the constructor.
     */
    public void showWithOptions(Context context, String message, boolean cancel,
                                DialogInterface.OnCancelListener cancelListener, boolean cycle, View.OnClickListener extraClickListener) {
        if (context == null) {
            return;
        }

        // setCancelable(false)意味着既不可以取消，也没有取消回调，Back键事件消息不会传出来
        setCancelable(cancel);
        // The same listener is registered for the back key and stored for the cancel button, so
        // both routes reach one callback.
        setOnCancelListener(cancelListener);
        setCancelListener(cancelListener);
        setExtraClickListener(extraClickListener);
        setMessage(message);
        setCycleMode(cycle);
        setTitle(context.getResources().getString(PermissionRes.Strings2.core_permission_go_setting_title));

        show();
    }

    private void setCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    private void setExtraClickListener(View.OnClickListener listener) {
        extraClickListener = listener;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    private void setCycleMode(boolean cycle) {
        cycleMode = cycle;
    }
}
