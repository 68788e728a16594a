/*
 * Routes submission results and keyboard requests back onto the feedback screen. Messages 12 and
 * 14 end a successful send: they clear the submitting flag, wipe the saved draft, hide the
 * progress view, show a toast and close the activity, and 14 also reports to the registered
 * ReportCallback. Message 13 restores the submit button and also closes, 17 only resets the
 * submitting state, and 15 and 16 show or hide the soft keyboard. All state lives in the activity
 * and is reached through its static accessors.
 */
package com.baidu.ufosdk.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.ReportCallback;
import com.baidu.ufosdk.SdkConstants;
import com.baidu.ufosdk.util.Logger2;
import com.baidu.ufosdk.util.ResourceStrings;

public class FeedbackReportActivity$1 extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Activity whose state this handler reads and changes; the constructor sets it once.
     */
    public FeedbackReportActivity activity;

    public FeedbackReportActivity$1(final FeedbackReportActivity activity) {
        // Titan 热修复可接管构造过程
        Interceptable interceptable = $ic;
        // When an interceptor is installed and sets bit 1 of the returned flag, it runs the
        // constructor body itself and this one returns early, so activity is never assigned here.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        Interceptable interceptable = $ic;
        // The original body runs only when no interceptor exists or the interceptor returns null;
        // any non-null result replaces it.
        if (interceptable == null || interceptable.invokeL(1048576, this, msg) == null) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Logger2.info("--- msg.what = 0 ---");
            }
            if (msg.what == 12) {
                FeedbackReportActivity.setSubmitting(activity, false);
                FeedbackReportActivity.onSubmitFinished(activity);
                // A cancelled submission still ends here. The cancel flag is reset for the next
                // try, and the draft wipe, toast and finish() below are skipped, so the screen
                // stays open.
                if (FeedbackReportActivity.isCanceled(activity)) {
                    FeedbackReportActivity.setCanceled(activity, false);
                    return;
                }
                FeedbackReportActivity.setDraftPending(activity, Boolean.valueOf(false));
                // At most one draft entry is blanked. The extra key wins when it is set; otherwise
                // the plain key is blanked if present. With neither set, only the commit runs.
                if (!TextUtils.isEmpty(FeedbackReportActivity.getDraftKey(activity)) && TextUtils.isEmpty(FeedbackReportActivity.getExtraDraftKey(activity))) {
                    FeedbackReportActivity.getDraftEditor(activity).putString(FeedbackReportActivity.getDraftKey(activity), "");
                }
                if (!TextUtils.isEmpty(FeedbackReportActivity.getExtraDraftKey(activity))) {
                    FeedbackReportActivity.getDraftEditor(activity).putString(FeedbackReportActivity.getExtraDraftKey(activity), "");
                }
                // The blanked entries are written out by this commit.
                FeedbackReportActivity.getDraftEditor(activity).commit();
                // 8 is View.GONE, so the progress view is removed from the layout.
                FeedbackReportActivity.getProgressView(activity).setVisibility(8);
                Toast.makeText(activity.getApplicationContext(), ResourceStrings.get("59"), Toast.LENGTH_SHORT).show();
            } else if (msg.what == 13) {
                FeedbackReportActivity.setSubmitting(activity, false);
                FeedbackReportActivity.getProgressView(activity).setVisibility(8);
                FeedbackReportActivity.getSubmitButton(activity).setTextColor(SdkConstants.enabledTextColor);
            } else if (msg.what == 14) {
                FeedbackReportActivity.setSubmitting(activity, false);
                FeedbackReportActivity.onSubmitFinished(activity);
                if (FeedbackReportActivity.isCanceled(activity)) {
                    FeedbackReportActivity.setCanceled(activity, false);
                    return;
                }
                FeedbackReportActivity.setDraftPending(activity, Boolean.valueOf(false));
                if (!TextUtils.isEmpty(FeedbackReportActivity.getDraftKey(activity)) && TextUtils.isEmpty(FeedbackReportActivity.getExtraDraftKey(activity))) {
                    FeedbackReportActivity.getDraftEditor(activity).putString(FeedbackReportActivity.getDraftKey(activity), "");
                }
                if (!TextUtils.isEmpty(FeedbackReportActivity.getExtraDraftKey(activity))) {
                    FeedbackReportActivity.getDraftEditor(activity).putString(FeedbackReportActivity.getExtraDraftKey(activity), "");
                }
                FeedbackReportActivity.getDraftEditor(activity).commit();
                FeedbackReportActivity.getProgressView(activity).setVisibility(8);
                // Same flow as 12, plus the callback: it gets result code 1, then the sent text
                // and contact taken from the activity's saved copies.
                final ReportCallback local_RC = SdkConstants.reportCallback;
                if (local_RC != null) {
                    local_RC.getReportResult(1);
                    SdkConstants.reportCallback.getReportContent(FeedbackReportActivity.getSentContent(activity).toString(), FeedbackReportActivity.getSentContact(activity).toString());
                }
                Toast.makeText(activity.getApplicationContext(), ResourceStrings.get("59"), Toast.LENGTH_SHORT).show();
            } else if (msg.what == 15) {
                // Exceptions from looking up the input method service or showing the keyboard are
                // swallowed; either way the handler returns without finishing.
                try {
                    ((InputMethodManager) FeedbackReportActivity.getContentInput(activity).getContext().getSystemService("input_method")).showSoftInput(FeedbackReportActivity.getContentInput(activity), 0);
                    return;
                } catch (Exception e) {
                    return;
                }
            } else if (msg.what == 16) {
                // The keyboard is hidden only when a focused view with a window token exists; flag
                // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                    return;
                }
                return;
            } else if (msg.what == 17) {
                FeedbackReportActivity.setSubmitting(activity, false);
                FeedbackReportActivity.getProgressView(activity).setVisibility(8);
                return;
            } else {
                return;
            }
            // Reached only from codes 12, 13 and 14 when the send was not cancelled; every other
            // branch returns before this.
            activity.finish();
        }
    }
}
