/*
 * Builds and shows the dialogs a web page can raise: an SSL warning, a certificate detail dialog,
 * confirm/alert/prompt dialogs and a credential dialog. The SSL and prompt methods first check
 * that the wrapped context's base is a live Activity. If it is not, the SSL paths cancel the
 * SslErrorHandler and the prompt paths call onPositive and return false. Button and cancel events
 * go through small static listener classes, which forward to the caller's callback and skip null
 * callbacks. The warning's view-certificate button re-enters through handleSslError, and the
 * credential dialog stays in the dialog field until one of its callbacks clears it.
 */
package app.ui.ssl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.MutableContextWrapper;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.swan.apps.res.ui.BdBaseImageView;

import app.AppConfig;
import app.AppResources;
import app.dialog.HvDialog;
import app.dialog.SwanAlertDialog;
import app.toast.ToastBuilder;
import app.home.launch.ActionBarUtils;
import app.client.engine.core.util.NetworkUtils;

import java.util.Date;

/**
 * Shows the SSL, certificate and JavaScript dialogs of a page.
 */
public class PageDialogsHandler {
    /**
     * Set once at class load from AppConfig.DEBUG in the static block at the end; it is public and
     * non-final, so callers can change it later.
     */
    public static boolean isDebug;
    public static final String TAG = "PageDialogsHandler";

    /**
     * Receives the outcome of the dialog opened by showProceedDialog: onConfirm with the entered
     * username and password, or onCancel.
     */
    public interface ProceedCallback {
        void onConfirm(String username, String password);
        void onCancel();
    }

    /**
     * Every dialog, inflation, resource lookup and clipboard access goes through this wrapper;
     * isActivityAlive inspects its base context, so swapping the base changes where dialogs may
     * appear.
     */
    public MutableContextWrapper context;
    /**
     * Holds the credential dialog opened by showProceedDialog; CertDialogSuccessListener and
     * CertDialogCancelListener reset it to null once that dialog ends.
     */
    public SimpleDialog dialog;

    public PageDialogsHandler(MutableContextWrapper contextWrapper) {
        context = contextWrapper;
    }

    /**
     * Static setter the credential listeners use to clear the owner's dialog field; it returns the
     * value it stored.
     */
    public static SimpleDialog setDialog(PageDialogsHandler handler, SimpleDialog dialog) {
        handler.dialog = dialog;
        return dialog;
    }

    /**
     * Reports the user's choice from the SSL dialogs: onContinue and onGoBack come from the
     * warning's buttons, and onDismiss comes from the certificate detail dialog, both from its
     * button and from its cancel.
     */
    public interface SslActionCallback {
        void onContinue();
        void onGoBack();
        void onDismiss();
    }

    /**
     * Forwards the warning dialog's Continue button to SslActionCallback.onContinue.
     */
    private static class SslContinueClickListener implements HvDialog.ButtonClickListener {
        private final SslActionCallback callback;
        private final PageDialogsHandler owner;

        SslContinueClickListener(PageDialogsHandler owner, SslActionCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.onContinue();
            }
        }
    }

    /**
     * Forwards the warning dialog's Go back button to SslActionCallback.onGoBack.
     */
    private static class SslGoBackClickListener implements HvDialog.ButtonClickListener {
        private final SslActionCallback callback;
        private final PageDialogsHandler owner;

        SslGoBackClickListener(PageDialogsHandler owner, SslActionCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.onGoBack();
            }
        }
    }

    /**
     * Cancel listener of the certificate detail dialog; cancelling it reports onDismiss, the same
     * result as pressing its only button.
     */
    private static class SslDismissListener implements DialogInterface.OnCancelListener {
        private final SslActionCallback callback;
        private final PageDialogsHandler owner;

        SslDismissListener(PageDialogsHandler owner, SslActionCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (callback != null) {
                callback.onDismiss();
            }
        }
    }

    /**
     * Click listener for the certificate detail dialog's confirm button; it reports onDismiss
     * rather than any accept or reject decision.
     */
    private static class SslCancelClickListener implements HvDialog.ButtonClickListener {
        private final SslActionCallback callback;
        private final PageDialogsHandler owner;

        SslCancelClickListener(PageDialogsHandler owner, SslActionCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.onDismiss();
            }
        }
    }

    /**
     * Cancel listener of the SSL warning dialog. It cancels the SslErrorHandler directly instead
     * of notifying the SslActionCallback, so a cancelled warning refuses the request without any
     * callback method running.
     */
    private static class SslCancelListener implements DialogInterface.OnCancelListener {
        private final SslErrorHandler handler;
        private final PageDialogsHandler owner;

        SslCancelListener(PageDialogsHandler owner, SslErrorHandler handler) {
            this.owner = owner;
            this.handler = handler;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            handler.cancel();
        }
    }

    /**
     * Opens the certificate detail dialog from the warning's view-certificate button; it carries
     * the handler so that path can still cancel the request if the activity is gone.
     */
    private static class SslViewCertClickListener implements HvDialog.ButtonClickListener {
        private final SslActionCallback callback;
        private final SslErrorHandler handler;
        private final SslError error;
        private final PageDialogsHandler owner;

        SslViewCertClickListener(PageDialogsHandler owner, SslActionCallback callback, SslErrorHandler handler, SslError error) {
            this.owner = owner;
            this.callback = callback;
            this.handler = handler;
            this.error = error;
        }

        @Override
        public void onClick(View view) {
            PageDialogsHandler.handleSslError(owner, callback, handler, error);
        }
    }

    /**
     * Cancels the handler and returns when no live activity can host a dialog. It shows nothing
     * when the error has no certificate. Otherwise it adds one confirm button and a cancel
     * listener to the builder from buildCertificateDialog; both report onDismiss.
     */
    private void showSslCertConfirm(final SslActionCallback callback, final SslErrorHandler handler, SslError error) {
        if (!isActivityAlive()) {
            handler.cancel();
            return;
        }
        SslCertificate cert = error.getCertificate();
        if (cert == null) {
            return;
        }
        buildCertificateDialog(cert, error)
                .addButton(new HvDialog.ButtonItem(context.getText(AppResources.CommonStrings.aiapps_confirm_text), AppResources.AppColors.aiapps_safe_dialog_btn_black, new SslCancelClickListener(this, callback)))
                .setOnCancelListener(new SslDismissListener(this, callback))
                .create();
    }

    /**
     * Static bridge that SslViewCertClickListener uses to reach the private instance method
     * showSslCertConfirm on its owner.
     */
    public static void handleSslError(PageDialogsHandler owner, final SslActionCallback callback, final SslErrorHandler handler, final SslError error) {
        owner.showSslCertConfirm(callback, handler, error);
    }

    /**
     * Shows the warning with buttons in the order Continue, View certificate, Go back; a tap on
     * the header goes to SslCopyClickListener. A dead activity cancels the handler at once,
     * because a WebView SslErrorHandler waits until proceed or cancel is called.
     */
    public void showSslError(final SslActionCallback callback, final SslErrorHandler handler, final SslError error) {
        if (!isActivityAlive()) {
            handler.cancel();
            return;
        }
        new SslDialog.Builder(context)
                .setTitleRes(AppResources.Strings.aiapps_security_warning)
                .setHeaderAction(AppResources.Strings.aiapps_ssl_warnings_header, new SslCopyClickListener(this, error))
                .addButton(new HvDialog.ButtonItem(context.getText(AppResources.Strings.aiapps_ssl_continue), AppResources.AppColors.aiapps_ssl_dialog_go_on_text_color, new SslContinueClickListener(this, callback)))
                .addButton(new HvDialog.ButtonItem(context.getText(AppResources.Strings.aiapps_view_certificate), AppResources.AppColors.aiapps_safe_dialog_btn_black, new SslViewCertClickListener(this, callback, handler, error)))
                .addButton(new HvDialog.ButtonItem(context.getText(AppResources.Strings.aiapps_ssl_go_back), AppResources.AppColors.aiapps_safe_dialog_btn_black, new SslGoBackClickListener(this, callback)))
                .setOnCancelListener(new SslCancelListener(this, handler))
                .create();
    }

    /**
     * Copies the SSL error text once the header was tapped MAX_CLICKS times within CLICK_WINDOW_MS.
     */
    private static class SslCopyClickListener implements HvDialog.ButtonClickListener {
        /**
         * Number of header taps that must fall inside CLICK_WINDOW_MS before the error text is
         * copied.
         */
        private static final int MAX_CLICKS = 5;
        private static final long CLICK_WINDOW_MS = 3000;
        private final SslError error;
        private final PageDialogsHandler owner;
        /**
         * Uptime stamps of the most recent MAX_CLICKS taps, oldest first; allocated on the first
         * tap and set back to null after each copy.
         */
        private long[] clickTimes;

        SslCopyClickListener(PageDialogsHandler owner, SslError error) {
            this.owner = owner;
            this.error = error;
            this.clickTimes = null;
        }

        @Override
        public void onClick(View view) {
            if (clickTimes == null) {
                clickTimes = new long[MAX_CLICKS];
            }
            // Shifts the window one slot left, dropping the oldest tap, so the newest stamp can go
            // in the last slot. Until five taps have arrived, the leading slots still hold 0.
            System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
            clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
            // Compares the oldest of the last five taps with now minus 3000 ms. Example: taps at
            // uptime 10000, 10500, 11000, 11500 and 12000 give clickTimes[0]=10000 >=
            // 12000-3000=9000, so the text is copied. If the first of those taps had been at 8500,
            // the check fails and nothing is copied.
            if (clickTimes[0] >= (SystemClock.uptimeMillis() - CLICK_WINDOW_MS)) {
                // Resetting before the copy means the next copy needs five new taps rather than
                // just one more.
                clickTimes = null;
                owner.copyToClipboard(this.error.toString());
            }
        }
    }

    /**
     * Writes the text through the legacy android.text.ClipboardManager. The toast appears only
     * when ActionBarUtils.isSupported() or NetworkUtils.isEnabled() returns false; when both are
     * true, nothing is shown.
     */
    public void copyToClipboard(String text) {
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        if (!ActionBarUtils.isSupported() || !NetworkUtils.isEnabled()) {
            ToastBuilder.makeText(context, AppResources.Strings.aiapps_ssl_copy_error).show();
        }
    }

    /**
     * Adds a row with the "good" security icon.
     */
    private void addGoodSecurityItem(LinearLayout container, int labelRes) {
        addSecurityItem(container, labelRes, AppResources.Drawables.aiapps_dialog_browser_security_good);
    }

    /**
     * Adds a row with the "bad" security icon; buildCertificateDialog uses it once per error flag.
     */
    private void addBadSecurityItem(LinearLayout container, int labelRes) {
        addSecurityItem(container, labelRes, AppResources.Drawables.aiapps_dialog_browser_security_bad);
    }

    /**
     * Inflates the row against the container so it gets the container's layout params, but with
     * attachToRoot false; the row is then added explicitly at the end.
     */
    private void addSecurityItem(LinearLayout container, int labelRes, int iconRes) {
        View item = LayoutInflater.from(context).inflate(AppResources.Layouts.aiapps_ssl_content_header, container, false);
        TextView label = item.findViewById(AppResources.Ids.ssl_header_text);
        label.setTextColor(item.getContext().getResources().getColor(AppResources.AppColors.aiapps_safe_dialog_message));
        label.setText(labelRes);
        BdBaseImageView icon = item.findViewById(AppResources.Ids.ssl_header_icon);
        icon.setImageResource(iconRes);
        container.addView(item);
    }

    /**
     * Adds status rows to the certificate view's placeholder. A null error gives one "valid" row.
     * Otherwise it adds one row per set flag, in the order untrusted, mismatch, expired, not yet
     * valid, date invalid, invalid. An error with both SSL_EXPIRED and SSL_IDMISMATCH gives the
     * mismatch row, then the expired row. It returns the builder without buttons so the caller can
     * add them and call create.
     */
    private CertDialog.Builder buildCertificateDialog(SslCertificate certificate, SslError error) {
        View certView = createCertificateView(certificate);
        LinearLayout securityRoot = certView.findViewById(AppResources.Ids.placeholder);
        View divider = certView.findViewById(AppResources.Ids.ssl_divider);
        divider.setBackgroundColor(context.getResources().getColor(AppResources.CommonColors.aiapps_dialog_gray));

        if (error == null) {
            addGoodSecurityItem(securityRoot, AppResources.Strings.aiapps_ssl_certificate_is_valid);
        } else {
            if (error.hasError(SslError.SSL_UNTRUSTED)) {
                addBadSecurityItem(securityRoot, AppResources.Strings.aiapps_ssl_untrusted);
            }
            if (error.hasError(SslError.SSL_IDMISMATCH)) {
                addBadSecurityItem(securityRoot, AppResources.Strings.aiapps_ssl_mismatch);
            }
            if (error.hasError(SslError.SSL_EXPIRED)) {
                addBadSecurityItem(securityRoot, AppResources.Strings.aiapps_ssl_expired);
            }
            if (error.hasError(SslError.SSL_NOTYETVALID)) {
                addBadSecurityItem(securityRoot, AppResources.Strings.aiapps_ssl_not_yet_valid);
            }
            if (error.hasError(SslError.SSL_DATE_INVALID)) {
                addBadSecurityItem(securityRoot, AppResources.Strings.aiapps_ssl_date_invalid);
            }
            if (error.hasError(SslError.SSL_INVALID)) {
                addBadSecurityItem(securityRoot, AppResources.Strings.aiapps_ssl_invalid);
            }
            // Runs after all six flag checks; when none of them matched, the placeholder is still
            // without a row and gets the "unknown" entry.
            if (securityRoot.getChildCount() == 0) {
                addBadSecurityItem(securityRoot, AppResources.Strings.aiapps_ssl_unknown);
            }
        }
        return new CertDialog.Builder(context).setTitleRes(AppResources.Strings.aiapps_ssl_certificate).setContentView(certView);
    }

    /**
     * Inflates the certificate layout with no parent and restyles each direct TextView child of
     * the body view to the dialog message color at 14. It then fills the issued-to and issued-by
     * names, skipping a section whose DName is null, and the validity dates.
     */
    private View createCertificateView(SslCertificate certificate) {
        View view = LayoutInflater.from(context).inflate(AppResources.Layouts.aiapps_ssl_certificate, null /* root */);
        int textColor = context.getResources().getColor(AppResources.AppColors.aiapps_safe_dialog_message);
        ViewGroup data = view.findViewById(AppResources.Ids.body);
        for (int i = 0; i < data.getChildCount(); i++) {
            View child = data.getChildAt(i);
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                text.setTextColor(textColor);
                // TextView.setTextSize(float) uses scaled pixels, so this text still follows the
                // user's font scale.
                text.setTextSize(14);
            }
        }

        SslCertificate.DName issuedTo = certificate.getIssuedTo();
        if (issuedTo != null) {
            ((TextView) view.findViewById(AppResources.Ids.to_common)).setText(issuedTo.getCName());
            ((TextView) view.findViewById(AppResources.Ids.to_org)).setText(issuedTo.getOName());
            ((TextView) view.findViewById(AppResources.Ids.to_org_unit)).setText(issuedTo.getUName());
        }
        SslCertificate.DName issuedBy = certificate.getIssuedBy();
        if (issuedBy != null) {
            ((TextView) view.findViewById(AppResources.Ids.by_common)).setText(issuedBy.getCName());
            ((TextView) view.findViewById(AppResources.Ids.by_org)).setText(issuedBy.getOName());
            ((TextView) view.findViewById(AppResources.Ids.by_org_unit)).setText(issuedBy.getUName());
        }
        // formatDate turns a missing date into an empty label rather than failing.
        String issuedOn = formatDate(certificate.getValidNotBeforeDate());
        ((TextView) view.findViewById(AppResources.Ids.issued_on)).setText(issuedOn);
        String expiresOn = formatDate(certificate.getValidNotAfterDate());
        ((TextView) view.findViewById(AppResources.Ids.expires_on)).setText(expiresOn);
        return view;
    }

    /**
     * Formats with the user's short date pattern from the context; the time of day is not shown,
     * and null gives an empty string.
     */
    private String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormat.getDateFormat(context).format(date);
    }

    /**
     * Returns true if the base context is an activity that isn't finishing
     */
    private boolean isActivityAlive() {
        // The wrapper itself is a ContextWrapper, never an Activity, so only its base context can
        // tell whether a window can host a dialog.
        Context c = context.getBaseContext();
        return c instanceof Activity && !(((Activity) c).isFinishing());
    }

    /**
     * Used by the confirm, alert and prompt dialogs. onResult carries the prompt's text, or ""
     * from a confirm or alert positive button. onCancel covers negative buttons and cancels.
     * onPositive is called only when the dialog could not be shown.
     */
    public interface PromptCallback {
        void onResult(String result);
        void onPositive();
        void onCancel();
    }

    /**
     * Cancel listener of the confirm dialog; it maps to onCancel.
     */
    private static class WebCallCancelListener implements DialogInterface.OnCancelListener {
        private final PromptCallback callback;
        private final PageDialogsHandler owner;

        WebCallCancelListener(PageDialogsHandler owner, PromptCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /**
     * Positive button of the confirm dialog; it reports onResult with an empty string, since no
     * text is entered.
     */
    private static class WebCallConfirmListener implements DialogInterface.OnClickListener {
        private final PromptCallback callback;
        private final PageDialogsHandler owner;

        WebCallConfirmListener(PageDialogsHandler owner, PromptCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (callback != null) {
                callback.onResult("");
            }
        }
    }

    /**
     * Cancel listener of the alert dialog; it maps to onCancel.
     */
    private static class WebCallDismissListener implements DialogInterface.OnCancelListener {
        private final PromptCallback callback;
        private final PageDialogsHandler owner;

        WebCallDismissListener(PageDialogsHandler owner, PromptCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /**
     * Negative button of the alert dialog; it maps to onCancel.
     */
    private static class WebCallNegativeListener implements DialogInterface.OnClickListener {
        private final PromptCallback callback;
        private final PageDialogsHandler owner;

        WebCallNegativeListener(PageDialogsHandler owner, PromptCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /**
     * Positive button of the alert dialog; like the confirm dialog, it reports onResult("").
     */
    private static class WebCallPositiveListener implements DialogInterface.OnClickListener {
        private final PromptCallback callback;
        private final PageDialogsHandler owner;

        WebCallPositiveListener(PageDialogsHandler owner, PromptCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (callback != null) {
                callback.onResult("");
            }
        }
    }

    /**
     * Cancel listener of the prompt dialog; it maps to onCancel.
     */
    private static class PromptCancelListener implements DialogInterface.OnCancelListener {
        private final PromptCallback callback;
        private final PageDialogsHandler owner;

        PromptCancelListener(PageDialogsHandler owner, PromptCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /**
     * Negative button of the prompt dialog; it maps to onCancel.
     */
    private static class PromptNegativeListener implements DialogInterface.OnClickListener {
        private final PromptCallback callback;
        private final PageDialogsHandler owner;

        PromptNegativeListener(PageDialogsHandler owner, PromptCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /**
     * Reads the EditText when the button is clicked, so the result is whatever the user typed,
     * which is defaultValue only if left unchanged.
     */
    private static class PromptConfirmListener implements DialogInterface.OnClickListener {
        private final PromptCallback callback;
        private final EditText input;
        private final PageDialogsHandler owner;

        PromptConfirmListener(PageDialogsHandler owner, PromptCallback callback, EditText input) {
            this.owner = owner;
            this.callback = callback;
            this.input = input;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (callback != null) {
                callback.onResult(input.getText().toString());
            }
        }
    }

    /**
     * When no live activity exists, it calls onPositive and returns false without showing
     * anything. Otherwise it shows a single-button dialog with the fixed common title and the
     * given message, and returns true.
     */
    public boolean showConfirmDialog(String title, String message, final PromptCallback callback) {
        if (!isActivityAlive()) {
            if (isDebug) {
            }
            if (callback != null) {
                callback.onPositive();
            }
            return false;
        }
        final SwanAlertDialog.Builder builder = new SwanAlertDialog.Builder(context)
                .setTitleResId(AppResources.Strings.aiapps_dialog_webcall_common_title)
                .setMessageString(message)
                .setPositiveButton(AppResources.CommonStrings.aiapps_confirm, new WebCallConfirmListener(this, callback))
                .setOnCancelListener(new WebCallCancelListener(this, callback));

        // The flag passed to showDialog is the inverse of AppConfig.ENABLED; the confirm, alert
        // and prompt dialogs all use the same choice.
        if (AppConfig.ENABLED) {
            builder.showDialog(false);
        } else {
            builder.showDialog(true);
        }
        return true;
    }

    /**
     * Same flow as showConfirmDialog, with a second button: positive reports onResult(""), while
     * negative and cancel both report onCancel.
     */
    public boolean showAlertDialog(String title, String message, final PromptCallback callback) {
        if (!isActivityAlive()) {
            if (isDebug) {
            }
            if (callback != null) {
                callback.onPositive();
            }
            return false;
        }

        final SwanAlertDialog.Builder builder = new SwanAlertDialog.Builder(context)
                .setTitleResId(AppResources.Strings.aiapps_dialog_webcall_common_title)
                .setMessageString(message)
                .setPositiveButton(AppResources.CommonStrings.aiapps_confirm, new WebCallPositiveListener(this, callback))
                .setNegativeButton(AppResources.CommonStrings.aiapps_cancel, new WebCallNegativeListener(this, callback))
                .setOnCancelListener(new WebCallDismissListener(this, callback));

        if (AppConfig.ENABLED) {
            builder.showDialog(false);
        } else {
            builder.showDialog(true);
        }
        return true;
    }

    /**
     * Same liveness handling as the other prompts. The message goes into the custom layout's
     * message view instead of setMessageString, and the input is pre-filled with defaultValue.
     */
    public boolean showPromptDialog(String title, String message, String defaultValue, final PromptCallback callback) {
        if (!isActivityAlive()) {
            if (callback != null) {
                callback.onPositive();
            }
            return false;
        }

        // Inflated with no parent because the view is handed to the dialog builder through
        // setCustomView.
        final View view = LayoutInflater.from(context).inflate(AppResources.Layouts.aiapps_js_prompt, null);
        final EditText input = view.findViewById(AppResources.Ids.value);
        input.setText(defaultValue);
        TextView messageView = view.findViewById(AppResources.Ids.message);
        messageView.setText(message);

        final SwanAlertDialog.Builder builder = new SwanAlertDialog.Builder(context)
                .setTitleResId(AppResources.Strings.aiapps_dialog_webcall_common_title)
                .setCustomView(view)
                .setPositiveButton(AppResources.CommonStrings.aiapps_confirm, new PromptConfirmListener(this, callback, input))
                .setNegativeButton(AppResources.CommonStrings.aiapps_cancel, new PromptNegativeListener(this, callback))
                .setOnCancelListener(new PromptCancelListener(this, callback));

        if (AppConfig.ENABLED) {
            builder.showDialog(false);
        } else {
            builder.showDialog(true);
        }
        return true;
    }

    /**
     * Passes the entered username and password to the ProceedCallback and ignores the title and
     * url arguments.
     */
    private static class CertDialogSuccessListener implements SimpleDialog.SuccessCallback {
        private final ProceedCallback callback;
        private final PageDialogsHandler owner;

        CertDialogSuccessListener(PageDialogsHandler owner, ProceedCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String title, String url, String username, String password) {
            if (callback != null) {
                callback.onConfirm(username, password);
            }
            // Clearing runs after the callback, so the dialog field holds only a dialog that has
            // not finished yet.
            PageDialogsHandler.setDialog(owner, null);
        }
    }

    /**
     * Reports onCancel and then clears the owner's dialog field, mirroring
     * CertDialogSuccessListener.
     */
    private static class CertDialogCancelListener implements SimpleDialog.CancelCallback {
        private final ProceedCallback callback;
        private final PageDialogsHandler owner;

        CertDialogCancelListener(PageDialogsHandler owner, ProceedCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
            PageDialogsHandler.setDialog(owner, null);
        }
    }

    /**
     * Unlike the other show methods, it performs no activity check. It replaces any dialog
     * reference already held and sets both callbacks before show, so either outcome reaches act
     * and clears the field.
     */
    public void showProceedDialog(final ProceedCallback act, String url, String host) {
        dialog = new SimpleDialog(context, url, host);
        dialog.setSuccessCallback(new CertDialogSuccessListener(this, act));
        dialog.setCancelCallback(new CertDialogCancelListener(this, act));
        dialog.show();
    }

    static {
        // Read once when the class loads.
        isDebug = AppConfig.DEBUG;
    }
}
