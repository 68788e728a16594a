/*
 * Watches the feedback description box and keeps its counter label, warning colour and submit
 * button in step with what is typed. beforeTextChanged records in lengthState whether the trimmed
 * text was shorter than 4 characters. afterTextChanged then counts the first edit, refreshes the
 * label, flags over-long content on the activity and recolours the submit button from the selected
 * options.
 */
package com.baidu.ufosdk.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.SdkConstants;
import com.baidu.ufosdk.util.ColorUtils;
import com.baidu.ufosdk.util.CountStore;

/**
 * 反馈描述的监听
 */
public class FeedbackReportActivity$10 implements TextWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * 0 when the trimmed text was under 4 characters before the current change, 1 otherwise; it
     * stays 0 until the first beforeTextChanged.
     */
    public int lengthState;
    public FeedbackReportActivity activity;

    public FeedbackReportActivity$10(final FeedbackReportActivity activity) {
        // Titan 热修复可接管构造过程
        Interceptable interceptable = $ic;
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
    public void afterTextChanged(final Editable s) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, s) == null) {
            // Only the first edit on this screen bumps the stored CountStore count. The
            // activity-wide flag stops later keystrokes from counting again, including keystrokes
            // in the contact box.
            if (!FeedbackReportActivity.isEditCounted(this.activity)) {
                final CountStore countStore = new CountStore(this.activity);
                countStore.setCount(countStore.getCount() + 1);
                FeedbackReportActivity.setEditCounted(this.activity, true);
            }
            final int length = FeedbackReportActivity.getContentInput(this.activity).getText().toString().trim().length();
            // The label uses the raw length of s, while the limit check below uses the trimmed
            // length. Up to 4 characters it shows the minimum of 4: with maxContentLength 500, two
            // characters show "4-500字" and "hello" shows "5-500字".
            if (s.length() <= 4) {
                FeedbackReportActivity.getCountView(this.activity).setText("4-" + SdkConstants.maxContentLength + "字");
            }
            else {
                FeedbackReportActivity.getCountView(this.activity).setText(String.valueOf(s.length()) + "-" + SdkConstants.maxContentLength + "字");
            }

            // Text that is longer than maxContentLength after trimming turns the label to the
            // warning colour and marks the content too long on the activity. The flag clears again
            // once the text fits.
            if (length > SdkConstants.maxContentLength) {
                FeedbackReportActivity.getCountView(this.activity).setTextColor(-568497);
                FeedbackReportActivity.setContentTooLong(this.activity, true);
            } else {
                FeedbackReportActivity.getCountView(this.activity).setTextColor(-5131855);
                FeedbackReportActivity.setContentTooLong(this.activity, false);
            }

            // Both states take the same path. The submit button gets the enabled-style colour list
            // when at least one option is selected, and the flat disabled colour otherwise, so
            // text length alone does not change the button here.
            switch (lengthState) {
                case 0:
                    if (FeedbackReportActivity.getOptionPanel(this.activity).getSelectedOptions().size() > 0){
                        FeedbackReportActivity.getSubmitButton(this.activity).setTextColor(ColorUtils.createColorStateList(SdkConstants.enabledTextColor, SdkConstants.disabledTextColor, SdkConstants.enabledTextColor, SdkConstants.enabledTextColor));
                    } else {
                        FeedbackReportActivity.getSubmitButton(this.activity).setTextColor(SdkConstants.disabledTextColor);
                    }
                    break;
                case 1:

                    if (FeedbackReportActivity.getOptionPanel(this.activity).getSelectedOptions().size() > 0){
                        FeedbackReportActivity.getSubmitButton(this.activity).setTextColor(ColorUtils.createColorStateList(SdkConstants.enabledTextColor, SdkConstants.disabledTextColor, SdkConstants.enabledTextColor, SdkConstants.enabledTextColor));
                    } else {
                        FeedbackReportActivity.getSubmitButton(this.activity).setTextColor(SdkConstants.disabledTextColor);
                    }

                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIII(1048577, this, s, start, count, after) == null) {
            if (FeedbackReportActivity.getContentInput(this.activity).getText().toString().trim().length() < 4) {
                lengthState = 0;
            }
            else {
                lengthState = 1;
            }
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // This callback does nothing except hand the call to an installed interceptor.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIII(1048578, this, s, start, before, count);
        }
    }
}
