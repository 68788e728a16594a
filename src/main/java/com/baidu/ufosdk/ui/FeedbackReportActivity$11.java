/*
 * Watches the contact box and caps it at 30 trimmed characters by rolling back to the last
 * accepted text. Each accepted change is stored on the activity as the last contact, and the next
 * over-long edit is reverted to that value.
 */
package com.baidu.ufosdk.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.CountStore;
import com.baidu.ufosdk.util.ResourceStrings;

/**
 * 联系方式的监听
 */
public class FeedbackReportActivity$11 implements TextWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackReportActivity activity;

    public FeedbackReportActivity$11(final FeedbackReportActivity activity) {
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
            // Shares the activity's edit-counted flag with the description watcher, so only the
            // first edit in either box increments CountStore.
            if (!FeedbackReportActivity.isEditCounted(this.activity)) {
                final CountStore countStore = new CountStore(this.activity);
                countStore.setCount(countStore.getCount() + 1);
                FeedbackReportActivity.setEditCounted(this.activity, true);
            }
            // Example: pasting text that trims to 31 characters restores the previous value, warns
            // with a long toast and moves the cursor to its end. setText notifies this watcher
            // again, and that nested call sees the restored text and stores it.
            if (FeedbackReportActivity.getContactInput(this.activity) != null && FeedbackReportActivity.getContactInput(this.activity).getText().toString().trim().length() > 30) {
                FeedbackReportActivity.getContactInput(this.activity).setText(FeedbackReportActivity.getLastContact(this.activity));
                Toast.makeText(this.activity, ResourceStrings.get("32"), Toast.LENGTH_LONG).show();
                FeedbackReportActivity.getContactInput(this.activity).setSelection(FeedbackReportActivity.getLastContact(this.activity).length());
            }
            // This also runs after a revert, so the stored value matches what the box now shows,
            // untrimmed.
            if (FeedbackReportActivity.getContactInput(this.activity) != null) {
                FeedbackReportActivity.setLastContact(this.activity, FeedbackReportActivity.getContactInput(this.activity).getText().toString());
            }
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Nothing happens before a change unless an interceptor is installed to receive the call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIII(1048577, this, s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Likewise only forwarded to an installed interceptor.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIII(1048578, this, s, start, before, count);
        }
    }
}
