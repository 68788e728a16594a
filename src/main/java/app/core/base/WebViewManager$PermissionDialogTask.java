/*
 * Builds the web permission dialog from a Runnable, so the caller can choose the thread on which
 * it runs. The constructor stores the context, the message and the two button listeners. run
 * passes them to a SwanAlertDialog.Builder. The dialog cannot be cancelled, shows its title, draws
 * the message in a blue color resource and labels its buttons with the webview permission strings.
 * What each button does depends entirely on the listener supplied for it.
 */
package app.core.base;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppResources;
import app.ui.nightcover.NightCoverController;
import app.dialog.SwanAlertDialog;

public class WebViewManager$PermissionDialogTask implements Runnable {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager webViewManager;
    /**
     * Used only to build the dialog. An Android dialog needs a context that can host a window,
     * such as an activity.
     */
    public Context dialogContext;
    public String message;
    /**
     * Attached to the positive button as given. A null value is passed straight to the builder.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public WebViewManager$PermissionDialogTask(WebViewManager webViewManager, Context context, String message,
                              DialogInterface.OnClickListener positiveListener,
                              DialogInterface.OnClickListener negativeListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            initContext.initArgs = args;
            args[0] = webViewManager;
            args[1] = context;
            args[2] = message;
            args[3] = positiveListener;
            args[4] = negativeListener;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // If the interceptor takes over construction, every field stays null, and run would
            // build the dialog from nulls unless run is intercepted too.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.webViewManager = webViewManager;
        this.dialogContext = context;
        this.message = message;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // run is skipped entirely when the interceptor returns a non-null result for it.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // With setCancelableOption(false), the back key and outside taps do not dismiss the
            // dialog, so the user has to press one of the two buttons. NightCoverController is
            // registered as the listener for the dialog's creation.
            new SwanAlertDialog.Builder(dialogContext)
                    .setMessageString(message)
                    .setOnCreatedListener(new NightCoverController())
                    .setCancelableOption(false)
                    .setTitleVisible(true)
                    .setMessageColorRes(AppResources.AppColors.aiapps_safe_dialog_btn_blue)
                    .setPositiveButton(AppResources.AppStrings.swan_app_webview_permissions_dialog_posbtn, positiveListener)
                    .setNegativeButton(AppResources.AppStrings.swan_app_webview_permissions_dialog_negbtn, negativeListener)
                    .create();
        }
    }
}
