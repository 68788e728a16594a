/*
 * Watches the feedback content field and keeps its length hint, its length limit and the submit
 * button's colour in step with what the user types. beforeTextChanged records whether the content
 * was under 4 characters before the edit, and afterTextChanged reads that flag after the edit.
 * afterTextChanged reads and writes the owning FeedbackEditActivity's content field, count hint
 * view, submit button and list of extra inputs through its static accessors. The first edit of the
 * screen also bumps a stored edit counter once.
 */
package com.baidu.ufosdk.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.SdkConstants;
import com.baidu.ufosdk.util.ColorUtils;
import com.baidu.ufosdk.util.CountStore;
import com.baidu.ufosdk.util.ResourceStrings;

public class FeedbackEditActivity$19 implements TextWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    // 0 if the content was shorter than 4 characters before the change, otherwise 1
    public int beforeState;
    public FeedbackEditActivity this$0;
    /**
     * Time of the last "too long" toast, in epoch milliseconds; it starts at 0 so the first
     * overflow always shows a toast.
     */
    public long lastToastTime = 0;

    /**
     * If the interceptable hook is set and its init flag has bit 1 set, the hook builds the object
     * and this.this$0 is never assigned here.
     */
    public FeedbackEditActivity$19(FeedbackEditActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Interceptable interceptable = $ic;
        // When a hook is set and returns non-null it replaces the whole method; otherwise this
        // callback does nothing.
        if (interceptable != null && interceptable.invokeLIII(1048578, this, charSequence, i, i2, i3) != null) {
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLIII(1048577, this, charSequence, i, i2, i3) != null) {
            return;
        }
        // The length is read from the activity's content field rather than from charSequence, so
        // the flag always describes that field before this edit.
        if (FeedbackEditActivity.getContentEdit(this.this$0).getText().toString().length() < 4) {
            this.beforeState = 0;
        } else {
            this.beforeState = 1;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, editable) != null) {
            return;
        }
        // The activity's edited flag makes the CountStore increment happen only on the first
        // change, not on every keystroke.
        if (!FeedbackEditActivity.isEdited(this.this$0)) {
            CountStore countStore = new CountStore(this.this$0);
            countStore.setEditCount(countStore.getEditCount() + 1);
            FeedbackEditActivity.setEdited(this.this$0, true);
        }
        // Three length bands, shown with maxContentLength 200 as an example: under 190 shows the
        // range hint "4-200" plus resource "27"; 190 to 200 shows the characters left, so 195
        // typed gives "5"; over 200 cuts the text back to 200.
        if (FeedbackEditActivity.getContentEdit(this.this$0).getText().toString().length() < SdkConstants.maxContentLength - 10) {
            FeedbackEditActivity.getCountHintView(this.this$0).setTextColor(-5131855);
            FeedbackEditActivity.getCountHintView(this.this$0).setText("4-" + SdkConstants.maxContentLength + ResourceStrings.get("27"));
        } else if (FeedbackEditActivity.getContentEdit(this.this$0).getText().toString().length() >= SdkConstants.maxContentLength - 10 && FeedbackEditActivity.getContentEdit(this.this$0).getText().toString().length() <= SdkConstants.maxContentLength) {
            FeedbackEditActivity.getCountHintView(this.this$0).setTextColor(-5131855);
            // The remaining count uses editable.length(), while the band test above uses the
            // content field's text.
            FeedbackEditActivity.getCountHintView(this.this$0).setText(String.valueOf(SdkConstants.maxContentLength - editable.length()) + ResourceStrings.get("27"));
        } else {
            // substring(0, maxContentLength) is safe here because this branch is reached only when
            // the length is above maxContentLength.
            String substring = FeedbackEditActivity.getContentEdit(this.this$0).getText().toString().substring(0, SdkConstants.maxContentLength);
            FeedbackEditActivity.getCountHintView(this.this$0).setTextColor(-1551537);
            FeedbackEditActivity.getContentEdit(this.this$0).setText(substring);
            // setText moves the cursor, so setCursor is called to put it at the end of the
            // truncated text, at index maxContentLength.
            FeedbackEditActivity.setCursor(this.this$0, FeedbackEditActivity.getContentEdit(this.this$0), substring.length());
            FeedbackEditActivity.getCountHintView(this.this$0).setText("0" + ResourceStrings.get("27"));
            // Toasts are throttled to at most one per 3000 ms, so repeated typing past the limit
            // does not stack messages.
            if (System.currentTimeMillis() - this.lastToastTime > 3000) {
                Toast.makeText(this.this$0, ResourceStrings.get("16"), 0).show();
                this.lastToastTime = System.currentTimeMillis();
            }
        }
        // Both branches apply the same rule: content of at least 4 characters, plus every non-null
        // extra input being non-empty, gives the enabled colour state list; anything else gives
        // the plain disabled colour.
        if (this.beforeState == 0) {
            if (FeedbackEditActivity.getContentEdit(this.this$0).getText().toString().length() < 4) {
                FeedbackEditActivity.getSubmitButton(this.this$0).setTextColor(SdkConstants.disabledTextColor);
                return;
            }
            // The loop stops at the first non-null extra input whose text is empty. It enables the
            // button only when it reaches the last index without breaking. For example, with 5
            // characters of content and extra inputs ["", "x"], index 0 is empty and the button is
            // disabled.
            for (int i = 0; i < FeedbackEditActivity.getExtraInputs(this.this$0).size(); i++) {
                if (FeedbackEditActivity.getExtraInputs(this.this$0).get(i) != null && ((TextView) FeedbackEditActivity.getExtraInputs(this.this$0).get(i)).getText().toString().length() == 0) {
                    FeedbackEditActivity.getSubmitButton(this.this$0).setTextColor(SdkConstants.disabledTextColor);
                    break;
                } else if (i == FeedbackEditActivity.getExtraInputs(this.this$0).size() - 1) {
                    FeedbackEditActivity.getSubmitButton(this.this$0).setTextColor(ColorUtils.createColorStateList(SdkConstants.enabledTextColor, SdkConstants.disabledTextColor, SdkConstants.enabledTextColor, SdkConstants.enabledTextColor));
                }
            }
            // With at least one extra input the loop has already set the colour. With none, the
            // loop never runs and control falls through to the enable call at the end.
            if (FeedbackEditActivity.getExtraInputs(this.this$0).size() != 0) {
                return;
            }
        } else {
            if (this.beforeState != 1 || FeedbackEditActivity.getContentEdit(this.this$0).getText().toString().length() < 4) {
                FeedbackEditActivity.getSubmitButton(this.this$0).setTextColor(SdkConstants.disabledTextColor);
                return;
            }
            for (int i2 = 0; i2 < FeedbackEditActivity.getExtraInputs(this.this$0).size(); i2++) {
                if (FeedbackEditActivity.getExtraInputs(this.this$0).get(i2) != null && ((TextView) FeedbackEditActivity.getExtraInputs(this.this$0).get(i2)).getText().toString().length() == 0) {
                    FeedbackEditActivity.getSubmitButton(this.this$0).setTextColor(SdkConstants.disabledTextColor);
                    break;
                } else if (i2 == FeedbackEditActivity.getExtraInputs(this.this$0).size() - 1) {
                    FeedbackEditActivity.getSubmitButton(this.this$0).setTextColor(ColorUtils.createColorStateList(SdkConstants.enabledTextColor, SdkConstants.disabledTextColor, SdkConstants.enabledTextColor, SdkConstants.enabledTextColor));
                }
            }
            if (FeedbackEditActivity.getExtraInputs(this.this$0).size() != 0) {
                return;
            }
        }
        // Reached only when the content is at least 4 characters and there are no extra inputs.
        FeedbackEditActivity.getSubmitButton(this.this$0).setTextColor(ColorUtils.createColorStateList(SdkConstants.enabledTextColor, SdkConstants.disabledTextColor, SdkConstants.enabledTextColor, SdkConstants.enabledTextColor));
    }
}
