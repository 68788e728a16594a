/*
 * Handles the two buttons of an ActionDialog shown over FeedbackInputActivity; the constructor
 * stores the activity and the dialog. A positive click dismisses the dialog and locks the input
 * area: it sets isSubmitting, greys the submit button, disables the edit field and shows the
 * loading view. It then starts a worker thread, running FeedbackInputActivity$8$1 with the entered
 * text, or FeedbackInputActivity$8$2 when the text is null or blank. A negative click only
 * dismisses the dialog, shows the loading view and starts FeedbackInputActivity$8$3.
 */
package com.baidu.ufosdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.SdkConstants;

public class FeedbackInputActivity$8 implements ActionDialog.Callback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity activity;
    public ActionDialog dialog;

    public FeedbackInputActivity$8(FeedbackInputActivity feedbackInputActivity, ActionDialog actionDialog) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        // An installed patch sees both arguments first. If it sets bit 1 of context.flag, it runs
        // the constructor body itself and the two fields below are not assigned here.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = feedbackInputActivity;
            args[1] = actionDialog;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = feedbackInputActivity;
        this.dialog = actionDialog;
    }

    @Override // com.baidu.ufosdk.ui.ActionDialog.Callback
    public void onPositiveClick(String str) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the patch handled the click, so the body below is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            // Text made only of whitespace counts as empty, so "   " takes this branch and
            // FeedbackInputActivity$8$2 runs without any text.
            if (str == null || str.trim().length() == 0) {
                this.dialog.dismiss();
                this.activity.isSubmitting = true;
                this.activity.submitButton.setTextColor(SdkConstants.disabledTextColor);
                this.activity.inputEdit.setEnabled(false);
                this.activity.loadingView.setVisibility(0);
                this.activity.loadingView.bringToFront();
                // The job runs on a plain new thread, off the UI thread.
                new Thread(new FeedbackInputActivity$8$2(this)).start();
                return;
            }
            this.dialog.dismiss();
            this.activity.isSubmitting = true;
            this.activity.submitButton.setTextColor(SdkConstants.disabledTextColor);
            this.activity.inputEdit.setEnabled(false);
            this.activity.loadingView.setVisibility(0);
            this.activity.loadingView.bringToFront();
            new Thread(new FeedbackInputActivity$8$1(this, str)).start();
        }
    }

    @Override // com.baidu.ufosdk.ui.ActionDialog.Callback
    public void onNegativeClick(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, str) == null) {
            // Unlike the positive path, this leaves isSubmitting, the submit button and the edit
            // field as they were.
            this.dialog.dismiss();
            this.activity.loadingView.setVisibility(0);
            this.activity.loadingView.bringToFront();
            new Thread(new FeedbackInputActivity$8$3(this)).start();
        }
    }
}
