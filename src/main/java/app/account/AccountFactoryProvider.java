/*
 * Supplies the host's account UI pieces through the PageFactory interface. createMainPage returns
 * an inner DialogFactory whose methods each build a new dialog or model straight from their
 * arguments, with no caching or extra setup. createSubPage returns a fresh CookieSyncHelper. A
 * static flag is copied from AppConfig once, when the class is initialized.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import swan.api.annotation.AutoRegister;
import app.AppConfig;
import app.host.api.ContextHandler;
import app.host.api.DialogFactory;
import app.host.api.PageFactory;
import app.host.impl.CookieSyncHelper;
import app.api.account.LoginApi;
import app.ui.view.dialog.AccountHelper;
import app.ui.view.dialog.ActivityPanel;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.ui.view.dialog.ContextView;
import app.ui.view.dialog.OptionsDialog;
import app.ui.view.dialog.SessionHolder;
import app.ui.view.dialog.ViewHolder;

@AutoRegister
public class AccountFactoryProvider implements PageFactory {

    /**
     * Set once from AppConfig.enabled during class initialization, so a later change to
     * AppConfig.enabled is not seen here unless this public field is assigned again.
     */
    public static boolean enabled;

    static {
        enabled = AppConfig.enabled;
    }

    @Override
    public DialogFactory createMainPage() {
        // A new factory is returned on every call, so callers do not share one instance.
        return new AccountFactoryImpl();
    }

    @Override
    public ContextHandler createSubPage() {
        // Each call also builds a new CookieSyncHelper.
        return new CookieSyncHelper();
    }

    public class AccountFactoryImpl implements DialogFactory {

        @NonNull
        @Override
        public ActivityPanel createDialog(Activity activity, boolean haveCancelItem, String title, String message) {
            return new ActivityPanel(activity, haveCancelItem, title, message);
        }

        @NonNull
        @Override
        public AuthResultModel createPermissionDialog(Context context, boolean needApplySetting, boolean isEssentialScope, String[] parts, String scopeName, boolean isOpenApi) {
            return new AuthResultModel(context, needApplySetting, isEssentialScope, parts, scopeName, isOpenApi);
        }

        @NonNull
        @Override
        public SessionHolder createActionDialog(Activity activity, LoginApi.SessionRequest sessionRequests, Bundle params) {
            return new SessionHolder(activity, sessionRequests, params);
        }

        @NonNull
        @Override
        public AccountHelper createAlertDialog(Context context, String message) {
            return new AccountHelper(context, message);
        }

        @NonNull
        @Override
        public ViewHolder createDefaultDialog(Context context) {
            return new ViewHolder(context);
        }

        @NonNull
        @Override
        public OptionsDialog createProgressDialog(Activity activity, String title, String message, boolean isIndeterminate, boolean cancelable) {
            // The title, message, isIndeterminate and cancelable arguments keep their order in the
            // OptionsDialog constructor, so reordering parameters here would silently swap the
            // booleans.
            return new OptionsDialog(activity, title, message, isIndeterminate, cancelable);
        }

        @NonNull
        @Override
        public ContextView createLoadingDialog(Context context) {
            return new ContextView(context);
        }
    }

}
