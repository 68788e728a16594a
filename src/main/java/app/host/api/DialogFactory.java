package app.host.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.api.account.LoginApi;
import app.ui.view.dialog.AccountHelper;
import app.ui.view.dialog.ActivityPanel;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.ui.view.dialog.ContextView;
import app.ui.view.dialog.OptionsDialog;
import app.ui.view.dialog.SessionHolder;
import app.ui.view.dialog.ViewHolder;

/**
 * Interface for creating various types of dialog components within a given context.
 */
public interface DialogFactory {

    /**
     * Creates a default dialog within the provided context.
     *
     * @param context The context in which the dialog will be created.
     * @return A non-null ViewHolder instance representing the default dialog.
     */
    @NonNull
    ViewHolder createDefaultDialog(Context context);

    /**
     * Creates a permission request dialog.
     *
     * @param context The context in which the dialog will be created.
     * @param isRedPacketTask The first flag.
     * @param isQQCreated The second flag.
     * @param roles The roles to include in the dialog.
     * @param packageName The package name for which permissions are being requested.
     * @param isRunningRefreshExchangeTask The third flag.
     * @return An AuthResultModel instance representing the permission dialog.
     */
    @NonNull
    AuthResultModel createPermissionDialog(Context context, boolean isRedPacketTask, boolean isQQCreated,
                                           String[] roles, String packageName, boolean isRunningRefreshExchangeTask);

    /**
     * Creates an action dialog with the given activity, session request and extras.
     *
     * @param activity The activity context in which the dialog is shown.
     * @param params The session request.
     * @param bundle The extras.
     * @return A non-null SessionHolder instance representing the action dialog.
     */
    @NonNull
    SessionHolder createActionDialog(Activity activity, LoginApi.SessionRequest params, Bundle bundle);

    /**
     * Creates a dialog within the provided activity.
     *
     * @param activity The activity context in which the dialog is shown.
     * @param success The success flag.
     * @param message The message to display in the dialog.
     * @param s An additional string.
     * @return A non-null ActivityPanel instance representing the dialog.
     */
    @NonNull
    ActivityPanel createDialog(Activity activity, boolean success, String message, String s);

    /**
     * Creates a progress dialog within the provided activity.
     *
     * @param activity The activity context in which the dialog will be created.
     * @return A non-null OptionsDialog instance representing the progress dialog.
     */
    @NonNull
    OptionsDialog createProgressDialog(Activity activity, String style, String title, boolean cancelable, boolean indeterminate);

    /**
     * Creates an alert dialog within the provided context.
     *
     * @param context The context in which the dialog will be created.
     * @param title The title of the alert dialog.
     * @return A non-null AccountHelper instance representing the alert dialog.
     */
    @NonNull
    AccountHelper createAlertDialog(Context context, String title);

    /**
     * Creates a loading dialog within the provided context.
     *
     * @param context The context in which the loading dialog will be created.
     * @return A non-null ContextView instance representing the loading dialog.
     */
    @NonNull
    ContextView createLoadingDialog(Context context);
}
