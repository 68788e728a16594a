/*
 * Checks whether a payment went through. queryPayStatus shows a loading indicator, stamps a start
 * time and sends a signed request, and its PayQueryCallback reports back through reportStatus and
 * then picks a popup. The popups and the loading toast live in fields so that the listener classes
 * can close them through the static accessors.
 */
package app.pay.cashier;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.poly.widget.toast.LoadingToast;

import app.resource.ids.AppResources;
import app.cashier.pay.http2.sign.SignRequester;
import app.pay.session.CashierLog;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.ui.PayCallback;
import app.pay.ui.PopWindow;
import common.toast.LoadingHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultController {
    public PopWindow meetProblemsPopup;

    public LoadingToast loadingToast;

    public PopWindow failurePopup;

    /**
     * Shared instance, built lazily by getInstance with double-checked locking; volatile makes the
     * fully built object visible to other threads.
     */
    public static volatile PayResultController instance;

    public long startTimeMillis;

    public PayResultController() {
    }

    public static PayResultController getInstance() {
        if (instance == null) {
            synchronized (PayResultController.class) {
                if (instance == null) {
                    instance = new PayResultController();
                }
            }
        }
        return instance;
    }

    public void queryPayStatus(Context context, Bundle bundle, PayCallback callback, boolean isQueryStatus) {
        // Any null argument makes the call a no-op: no indicator, no request, and the callback is
        // never invoked.
        if (context == null || bundle == null || callback == null) {
            return;
        }
        // The context is cast to Activity, so it must be one; the indicator is centred in that
        // activity's content frame.
        ViewGroup bodyContainer = (ViewGroup) findContentView((Activity) context);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams)params).gravity = Gravity.CENTER;
        loadingToast = LoadingHelper.showLoading(bodyContainer, params, null, -1);
        // Read by reportPayStatus to compute the duration; setting it also arms that report for
        // this query.
        startTimeMillis = System.currentTimeMillis();
        bundle.remove("queryOrderString");
        // The callback carries this controller and the same context, bundle and callback, so it
        // can open a popup or query again.
        SignRequester.getInstance().request(bundle, new PayQueryCallback(this, callback, isQueryStatus, context, bundle));
    }

    private View findContentView(Activity activity) {
        return activity != null && activity.getWindow() != null ? activity.getWindow().getDecorView().findViewById(android.R.id.content) : null;
    }

    // Hides the loading indicator and reports the query result once per started query.
    private void reportPayStatus(String resultType, String msg) {
        LoadingHelper.hideLoading(loadingToast);
        // Zero means no query is waiting to be reported, so a second call for the same query only
        // hides the indicator.
        if (startTimeMillis != 0L) {
            try {
                JSONObject params = new JSONObject();
                if (!TextUtils.isEmpty(resultType)) {
                    params.put("rt", resultType);
                }
                if (!TextUtils.isEmpty(msg)) {
                    params.put("msg", msg);
                }
                // Example: a start of 1000 ms and a current time of 1350 ms give du "350". A
                // negative value, after a clock change, is left out.
                Long duration = System.currentTimeMillis() - startTimeMillis;
                if (duration >= 0L) {
                    params.put("du", String.valueOf(duration));
                }
                StatReporter.report(new StatEvent("105").setParams(params));
            } catch (JSONException e) {
                if (CashierLog.debugEnabled) {
                    e.printStackTrace();
                }
            } finally {
                // Reset even when building the JSON fails, so each started query is reported at
                // most once.
                startTimeMillis = 0L;
            }
        }
    }

    /**
     * These static forwarders let PayQueryCallback and the listeners reach the private popup and
     * report methods.
     */
    public static void showConfirmDialog(PayResultController controller, Context context, Bundle bundle, PayCallback callback) {
        controller.showConfirmPopup(context, bundle, callback);
    }

    private void showConfirmPopup(Context context, Bundle bundle, PayCallback callback) {
        // Inflated with the callback's context but shown over the window of the passed context,
        // which must be an Activity.
        View contentView = View.inflate(callback.getContext(), AppResources.LayoutRes2.pay_confirm, null);
        TextView meetProblemsButton = contentView.findViewById(AppResources.IdRes2.bt_pay_meet_problems);
        TextView alreadyPaidButton = contentView.findViewById(AppResources.IdRes2.bt_pay_already_finish);
        // Each call replaces the stored popup, and the button listeners dismiss whichever one is
        // stored when they are tapped.
        meetProblemsPopup = new PopWindow(contentView, -1, -1, true);
        meetProblemsPopup.setOutsideTouchable(false);
        meetProblemsPopup.setFocusable(false);
        meetProblemsButton.setOnClickListener(new MeetProblemsClickListener(this, callback));
        alreadyPaidButton.setOnClickListener(new AlreadyPaidClickListener(this, context, bundle, callback));
        meetProblemsPopup.showAtLocation(((Activity) context).getWindow().getDecorView(), 0, 0, 0);
        // Event 102 marks that the confirm popup was shown; event 103 later records which button
        // was tapped.
        StatReporter.report(new StatEvent("102"));
    }

    public static void showFailurePopup(PayResultController controller, Context context, PayCallback callback) {
        controller.showFailurePopupWindow(context, callback);
    }

    private void showFailurePopupWindow(Context context, PayCallback callback) {
        View contentView = View.inflate(callback.getContext(), AppResources.LayoutRes2.default_pop_window, null);
        TextView failText = contentView.findViewById(AppResources.IdRes2.pop_title);
        failText.setText(AppResources.StringRes2.pay_failed);
        TextView tryAgainButton = contentView.findViewById(AppResources.IdRes2.pop_button);
        TextView failTextSub = contentView.findViewById(AppResources.IdRes2.pop_tips);
        failTextSub.setText(AppResources.StringRes2.pay_failed_sub_text);
        failurePopup = new PopWindow(contentView, -1, -1, true);
        failurePopup.setOutsideTouchable(false);
        failurePopup.setFocusable(false);
        // A zero colour gives a fully transparent background.
        failurePopup.setBackgroundDrawable(new ColorDrawable(0));
        tryAgainButton.setOnClickListener(new PopCloseClickListener(this));
        // Every dismissal, including the one from the try-again button, ends the flow through this
        // listener with result code 3.
        failurePopup.setOnDismissListener(new PopDismissListener(this, callback));
        failurePopup.showAtLocation(((Activity) context).getWindow().getDecorView(), 0, 0, 0);
    }

    public static PopWindow getMeetProblemsPopup(PayResultController controller) {
        return controller.meetProblemsPopup;
    }

    public static PopWindow getFailurePopup(PayResultController controller) {
        return controller.failurePopup;
    }

    public static void reportStatus(PayResultController controller, String resultType, String msg) {
        controller.reportPayStatus(resultType, msg);
    }

}
