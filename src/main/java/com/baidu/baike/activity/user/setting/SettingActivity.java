/*
 * Shows the user settings screen: it binds views and click handlers, reveals the account and
 * logout rows only for a logged-in user, and routes each tapped row to another screen, a web page,
 * the account service or the feedback helper. Update checks depend on the storage permission: the
 * tap asks StoragePermissionHelper for it, the system result is handed back to that helper, and
 * checkForUpdate and showToast are the PermissionsDispatcher grant and deny targets. Each resume
 * re-posts a notification check on the notification row, so changes made in system settings are
 * picked up when the user returns.
 */
package com.baidu.baike.activity.user.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.AboutActivity;
import com.baidu.baike.activity.user.setting.debug.DebugActivity;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.kc.framework.base.BaseTitleActivity;

import app.setting.actions.SettingRunnable;
import app.setting.actions.StoragePermissionHelper;
import app.storage.NotificationSettingsHelper;
import app.config5.AppUiUtils;
import app.update.UpdateHelper;
import app.account3.AccountManager;
import app.push.PushConfigurator;
import app.toast2.ToastUtil;

import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SettingActivity extends BaseTitleActivity {

    /**
     * Bound fields are public so the binding code can assign them directly; they stay null until
     * the binding in onCreate has run.
     */
    @BindView(R.id.layout_notification)
    public ConstraintLayout mNotification;
    @BindView(R.id.text_new_release)
    public TextView mNewRelease;
    @BindView(R.id.text_debug)
    public TextView mDebug;
    @BindView(R.id.text_account)
    public TextView mAccount;
    @BindView(R.id.btn_login_out)
    public TextView mBtnLoginOut;
    @BindView(R.id.image_feed_msg)
    public ImageView mFeedMsgTag;
    @BindView(R.id.btn_person_info)
    public TextView personInfo;
    @BindView(R.id.btn_person_info_share)
    public TextView personInfoShare;
    @BindView(R.id.text_about)
    public TextView mAbout;

    /**
     * Shows the logout button and account row only when a session exists; it never hides them, so
     * a logged-out user sees whatever visibility the layout declares.
     */
    private void updateLoginViews() {
        setTitleRes(R.string.user_setting_title);
        if (AccountManager.getInstance().isLoggedIn()) {
            mBtnLoginOut.setVisibility(View.VISIBLE);
            mAccount.setVisibility(View.VISIBLE);
        }
    }

    private void checkNotificationStatus() {
        // Posting to the row's message queue defers the check until the view's pending work has
        // run; the runnable is given this activity.
        mNotification.post(new SettingRunnable(this));
    }

    /**
     * Returns false at the first permission not granted; with no permissions passed, or below
     * Android 6.0 where permissions are granted at install, it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * When reached through the generated dispatcher, this runs only once WRITE_EXTERNAL_STORAGE is
     * granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void checkForUpdate() {
        new UpdateHelper().checkUpdate(this, false, true, null);
    }

    public void updateNotificationSetting() {
        // Passes the current notification-enabled state straight through: enabled gives true,
        // disabled gives false.
        if(NotificationSettingsHelper.INSTANCE.isNotificationEnabled(getApplicationContext())){
            PushConfigurator.INSTANCE.setLaunchTaskLevel(getApplicationContext(), true);
        }else {
            PushConfigurator.INSTANCE.setLaunchTaskLevel(getApplicationContext(), false);
        }
    }

    /**
     * Dispatcher target when the storage permission is refused; the long toast tells the user the
     * update check cannot run.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showToast() {
        ToastUtil.showLong(this, "无法检测更新，请在系统设置中打开存储读取权限。");
    }

    @OnClick(R.id.text_about)
    public void onAboutClick(View view) {
        startActivity(AboutActivity.createIntent(this));
    }

    @OnClick(2131296673)
    public void onAgreementClick(View view) {
        startActivity(WebActivity.createIntent(this, "https://docs.example/app/privacy_policy/user_policy.html"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        // The views and clicks come from the hand-kept ButterKnife 8+ binding; the base class's
        // ButterKnife.bind (ButterKnife 7) knows only $$ViewBinder classes.
        new SettingActivity_ViewBinding(this);
        setStatusBarColor(R.color.white);
        // Dropping the window background leaves the layout to paint the whole screen, so no
        // background is drawn and then covered.
        getWindow().setBackgroundDrawable(null);
        updateLoginViews();
    }

    @OnClick(R.id.text_debug)
    public void onDebugClick() {
        startActivity(new Intent(this, DebugActivity.class));
    }

    @OnClick(R.id.btn_login_out)
    public void onLoginClick(View view) {
        // Tapping while logged out does nothing; after logout the activity closes rather than
        // refreshing its views.
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().logout();
            finish();
        }
    }

    @OnClick(R.id.text_new_release)
    public void onNewReleaseClick(View view) {
        StoragePermissionHelper.requestStoragePermission(this);
    }

    @OnClick(R.id.layout_notification)
    public void onNotificationLayoutClick(View view) {
        NotificationSettingsHelper.INSTANCE.openNotificationSettings(this);
    }

    @OnClick(2131298047)
    public void onPermissionExplainClick() {
        startActivity(PermissionActivity.createIntent(this));
    }

    @OnClick(R.id.btn_person_info)
    public void onPersonInfoClick() {
        startActivity(
                WebActivity.createFullIntent(this, "https://docs.example/app/privacy_policy/personal-list.html",
                        getString(R.string.person_info),
                        false,
                        true,
                        ""));
    }

    @OnClick(R.id.btn_person_info_share)
    public void onPersonInfoShareClick() {
        startActivity(
                WebActivity.createFullIntent(this, "https://docs.example/app/privacy_policy/new_sdk_instruction.html",
                        getString(R.string.person_info_share),
                        false,
                        true,
                        ""));
    }

    @OnClick(R.id.btn_privacy)
    public void onPrivacyPolicyClick() {
        startActivity(WebActivity
                .createIntentWithTitle(this, "https://docs.example/app/privacy_policy/privacy_policy.html",
                        getString(R.string.privacy_policy)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Every permission result, whatever its request code, goes to StoragePermissionHelper with
        // the grant results only; the permission names are not forwarded.
        StoragePermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system notification settings opened
        // by the notification row.
        checkNotificationStatus();
    }

    @OnClick(R.id.text_account)
    public void onStartAccount() {
        AccountManager.getInstance().loadAccountCenter2();
    }

    @OnClick(R.id.btn_suggestion)
    public void onSuggestionClick(View view) {
        boolean logined = AccountManager.getInstance().isLoggedIn();
        // A logged-in user's display name and uid are handed to openFeedback first; the
        // openFeedback(this) call below runs for every user either way.
        if (logined) {
            AppUiUtils.openFeedback(AccountManager.getInstance().getDisplayName(),
                    AccountManager.getInstance().getUid());
        }
        AppUiUtils.openFeedback(this);
    }
}
