/*
 * Requests one Android runtime permission at a time and reacts to the outcome. requestPermission
 * builds a PermissionRequester for the activity and subscribes a PermissionRequestConsumer, which
 * calls back into handleResult with each PermissionResult. handleResult passes grant and rationale
 * outcomes to the caller's PermissionCallback. For a denial with neither flag set, it shows a
 * CommonDialog that leads to the app's system settings page. The dialog field is shared with
 * PermissionSettingsDialogListener, which reaches it through getDialog in order to dismiss it.
 */
package app.permission.ui;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.tools.dialog.CommonDialog;
import com.baidu.baike.R;

/**
 * 权限请求管理器
 */
public class PermissionManager {

    /**
     * Shared manager, created on the first getInstance call and reused after that.
     */
    public static PermissionManager instance;

    /**
     * Rebuilt on each permanent denial unless already showing, so it uses the current activity
     * and the current permission's title in its message.
     */
    public CommonDialog dialog;

    public PermissionManager() {
    }

    /**
     * Static accessor that PermissionSettingsDialogListener uses to reach the dialog it dismisses;
     * it returns null until a permanent denial has built one.
     */
    public static CommonDialog getDialog(PermissionManager manager) {
        return manager.dialog;
    }

    /**
     * 获取实例对象
     *
     * @return PermissionManager
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * @param activity     当前的Activity
     * @param permission   请求的权限
     * @param callback 权限请求回调
     */
    public void requestPermission(FragmentActivity activity, String permission, final PermissionCallback callback) {
        // A missing or finishing activity requests nothing, so the callback is never invoked in
        // that case.
        if (activity == null || activity.isFinishing()){
            return;
        }
        new PermissionRequester(activity)
                // 一个个的进行权限请求
                .request(permission)
                         // 链式调用, 获得权限结果回调
                .subscribe(new PermissionRequestConsumer(this,callback,activity,permission));

    }

    /**
     * Outcomes are checked in order, and granted takes precedence over rationale. A result with
     * neither flag is handled as a denial with "don't ask again", where only the system settings
     * page can still grant the permission.
     */
    public void handleResult(PermissionCallback callback,FragmentActivity activity, String permission,PermissionResult permissionResult) throws Throwable {
                    if (permissionResult.granted) {
                        if (callback != null) {
                            // 往底层抛事件
                            callback.onPermissionGranted();
                        }
                    } else if (permissionResult.shouldShowRationale) {
                        if (callback != null) {
                            // 往底层抛事件
                            callback.onRationaleNeeded();
                        }
                    } else {

                        // A dialog already on screen is left untouched, so a second permanent
                        // denial while it shows neither rebuilds it nor notifies the callback
                        // again.
                        if (dialog == null || !dialog.isShowing()) {
                            dialog = new CommonDialog(activity);
                            dialog.setTitleRes(R.string.permission_never_dialog_title);
                            dialog.setMessage(activity.getString(R.string.permission_never_dialog_content,
                                    getPermissionTitle(activity, permission)));
                            dialog.setButtons(R.string.permission_never_dialog_cancel,
                                    R.string.permission_never_dialog_setting);
                            dialog.setListener(new PermissionSettingsDialogListener(this,activity));
                        }

                        // Showing on a finishing activity is skipped, and onSettingsDialogShown
                        // fires only when show() was actually called here.
                        if (!dialog.isShowing() && !activity.isFinishing()) {
                            dialog.show();
                            if (callback != null) {

                                callback.onSettingsDialogShown();
                            }
                        }
                    }
    }

    /**
     * 返回具体的申请权限时的标题内容;
     *
     * @param context context
     * @param permission 权限
     * @return 权限标题
     */
    private String getPermissionTitle(Context context, String permission) {
        // Maps a permission string to a display title; storage read and write share one title, as
        // do fine and coarse location.
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return context.getString(R.string.permission_title_storage);
        } else if (permission.equals(Manifest.permission.CAMERA)) {
            return context.getString(R.string.permission_title_camera);

        } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return context.getString(R.string.permission_title_location);

        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            return context.getString(R.string.permission_title_audio);
        } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
            return context.getString(R.string.permission_title_phone_state);
        } else {
            // Any permission not listed above, for example SEND_SMS, gets the generic title.
            return context.getString(R.string.permission_title_phone_other);
        }
    }




    /**
     * handleResult invokes at most one of these methods per result.
     */
    public interface PermissionCallback {
        // 用户允许授权后的回调方法，需要请求权限的地方将此方法实现，此抽象方法由权限管理类回调，
        public void onPermissionGranted();

        // 被拒绝后，这个时候需要把rationale重新弹框回调给用户，这时候该方法会被调用到
        public void onRationaleNeeded();

        // 被拒绝，用户选择点击了不再提醒，这时候只能弹框提醒引导用户去系统权限设置页面打开权限了
        public void onSettingsDialogShown();

    }
}
