/*
 * Builds and shows the two dialogs of a payment flow: a confirm dialog with abandon and continue
 * buttons, and a one-button notice for a timed-out order. parseConfig fills the show flag and
 * texts from a JSON object, and setConfig supplies the AbandonConfig that decides whether the
 * remaining time goes into the title. Each show call builds a new CommonDialog from the current
 * fields, so configuration must be applied before showing. The confirm buttons report a stat event
 * and then call the PayActionListener, while the timeout button only calls its TimeoutListener.
 */
package pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.pay.sdk.data.state.CountdownManager;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.ui.CommonDialog;

public class PayAbandonDialog {
    /**
     * Stays false unless a parsed config has is_show_dialog equal to 1; a missing key or any other
     * value gives false.
     */
    public boolean showDialog;
    public String dialogText;
    public String dialogTitle;
    public CommonDialog dialog;
    public CommonDialog timeoutDialog;
    public AbandonConfig config;
    public String timeoutText;
    /**
     * Starts true and is cleared by the first parseConfig call, so every later call changes
     * nothing.
     */
    public volatile boolean pendingParse;
    public String placeholder;

    public PayAbandonDialog() {
        this.showDialog = false;
        this.pendingParse = true;
        this.dialogText = "";
        this.dialogTitle = "确定要放弃支付吗?";
        this.placeholder = "x";
    }

    // Only the first call applies the configuration.
    public void parseConfig(JSONObject config) {
        if (this.pendingParse) {
            this.pendingParse = false;
            // A null config still clears pendingParse, so the defaults set in the constructor stay
            // for good.
            if (config != null) {
                this.showDialog = config.optInt("is_show_dialog", 0) == 1;
                // Each optString falls back to the current value when the key is absent;
                // timeoutText starts null, so it stays null and getTimeoutMessage then uses its
                // built-in text.
                this.dialogText = config.optString("dialog_txt", this.dialogText);
                this.dialogTitle = config.optString("dialog_title", this.dialogTitle);
                this.timeoutText = config.optString("time_out_text", this.timeoutText);
            }
        }
    }

    public boolean isShowDialog() {
        return this.showDialog;
    }

    public void showAbandonDialog(Context context, PayActionListener listener) {
        // The title is computed here, so the remaining time in it is read when the dialog is
        // shown. Abandon is passed as the first button and continue as the second.
        this.dialog = new CommonDialog.CommonDialogBuilder().setTitle(buildDialogMessage()).setContent(this.dialogText).setDoubleButtonEntities(new AbandonButton(this, listener), new ContinueButton(this, listener)).build(context);
        // Touching outside does not close the dialog, so it closes through a button and its
        // listener call.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    public void showTimeoutDialog(Context context, TimeoutListener listener) {
        this.timeoutDialog = new CommonDialog.CommonDialogBuilder().setTitle(getTimeoutMessage()).setSingleButtonEntity(new KnowButton(this, listener)).build(context);
        // Not cancelable, so only KnowButton closes this notice.
        this.timeoutDialog.setCancelable(false);
        this.timeoutDialog.show();
    }

    private CharSequence getTitleText() {
        // Without an AbandonConfig the placeholder is replaced by empty text.
        return this.config != null ? this.config.getRemainTimeText() : "";
    }

    // Replaces the "x" placeholder in the title with the remaining time when enabled.
    private String buildDialogMessage() {
        // Returns a null or empty title unchanged, which also keeps contains from running on null.
        if (TextUtils.isEmpty(this.dialogTitle)) {
            return this.dialogTitle;
        }
        if (shouldShowRemainTime() && this.dialogTitle.contains("x")) {
            // replace swaps every "x", not only the first; for example "Pay within x min" with
            // remaining text "05:00" becomes "Pay within 05:00 min".
            return this.dialogTitle.replace("x", getTitleText());
        }
        return this.dialogTitle;
    }

    private boolean shouldShowRemainTime() {
        return this.config != null ? this.config.shouldShowRemainTime() : false;
    }

    private String getTimeoutMessage() {
        // A null or empty timeoutText gives the built-in message.
        return TextUtils.isEmpty(this.timeoutText) ? "很抱歉，订单已超时自动取消，请重新下单" : this.timeoutText;
    }

    public void dismissDialog() {
        try {
            // When the dialog exists but is not showing, nothing is cancelled and the reference is
            // kept.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.cancel();
                this.dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDialogShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    public void setConfig(AbandonConfig config) {
        this.config = config;
    }

    /**
     * Static access to the private check for the button callbacks below.
     */
    public static boolean isRemainTimeShown(PayAbandonDialog dialog) {
        return dialog.shouldShowRemainTime();
    }

    public static class AbandonButton extends CommonDialog.ButtonEntity {
        public final PayAbandonDialog owner;
        public final PayActionListener listener;

        public AbandonButton(PayAbandonDialog owner, PayActionListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public CommonDialog.ButtonCallback getCallback() {
            return new CommonDialog.ButtonCallback() {
                @Override
                public void onButtonClick(Dialog dialog) {
                    // The dialog is closed before the event is reported and the listener is
                    // called.
                    dialog.cancel();
                    // Both confirm buttons share event id "221"; the type extra separates them, 1
                    // here for abandon and 2 for continue.
                    StatEvent event = new StatEvent("221");
                    event.addExtra("type", Integer.valueOf(1));
                    // The time comes from the CountdownManager singleton and is added only when
                    // the title shows it and the value is non-empty.
                    String remainTime = CountdownManager.getInstance().getRemainTime();
                    if (PayAbandonDialog.isRemainTimeShown(owner) && !TextUtils.isEmpty(remainTime)) {
                        event.addExtra("remainTime", remainTime);
                    }
                    StatReporter.report(event);
                    PayActionListener actionListener = listener;
                    // A null listener means only the stat event is sent.
                    if (actionListener != null) {
                        actionListener.onAbandonPay();
                    }
                }
            };
        }

        @Override
        public String getText() {
            return "残忍放弃";
        }
    }

    public static class ContinueButton extends CommonDialog.ButtonEntity {
        public final PayAbandonDialog owner;
        public final PayActionListener listener;

        public ContinueButton(PayAbandonDialog owner, PayActionListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public CommonDialog.ButtonCallback getCallback() {
            return new CommonDialog.ButtonCallback() {
                @Override
                public void onButtonClick(Dialog dialog) {
                    dialog.cancel();
                    StatEvent event = new StatEvent("221");
                    event.addExtra("type", Integer.valueOf(2));
                    String remainTime = CountdownManager.getInstance().getRemainTime();
                    if (PayAbandonDialog.isRemainTimeShown(owner) && !TextUtils.isEmpty(remainTime)) {
                        event.addExtra("remainTime", remainTime);
                    }
                    StatReporter.report(event);
                    PayActionListener actionListener = listener;
                    if (actionListener != null) {
                        actionListener.onContinuePay();
                    }
                }
            };
        }

        @Override
        public String getText() {
            return "继续支付";
        }
    }

    public static class KnowButton extends CommonDialog.ButtonEntity {
        public final PayAbandonDialog owner;
        public final TimeoutListener listener;

        public KnowButton(PayAbandonDialog owner, TimeoutListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public CommonDialog.ButtonCallback getCallback() {
            return new CommonDialog.ButtonCallback() {
                @Override
                public void onButtonClick(Dialog dialog) {
                    dialog.cancel();
                    // With no listener, the click only closes the dialog.
                    TimeoutListener timeoutListener = listener;
                    if (timeoutListener != null) {
                        timeoutListener.onConfirm();
                    }
                }
            };
        }

        @Override
        public String getText() {
            return "我知道了";
        }
    }
}
