/*
 * Guards the contact field as the user types: when it grows past 30 characters, the text is
 * reverted to the last accepted contact value and a throttled toast is shown. Each accepted value
 * is saved trimmed back onto the FeedbackEditActivity. The first change also bumps the stored edit
 * counter once, through the same edited flag used by the other watchers.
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
import com.baidu.ufosdk.util.LogUtil;
import com.baidu.ufosdk.util.ResourceStrings;

public class FeedbackEditActivity$2 implements TextWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackEditActivity this$0;
    /**
     * Epoch milliseconds of the last length warning; used to allow at most one toast per 3000 ms.
     */
    public long lastToastTime = 0;

    public FeedbackEditActivity$2(FeedbackEditActivity activity) {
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
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, editable) != null) {
            return;
        }
        // The activity's shared edited flag ensures the counter is incremented only once per
        // screen, whichever field changes first.
        if (!FeedbackEditActivity.isEdited(this.this$0)) {
            CountStore countStore = new CountStore(this.this$0);
            countStore.setEditCount(countStore.getEditCount() + 1);
            FeedbackEditActivity.setEdited(this.this$0, true);
        }
        try {
            // A null contact field skips the check. For example, typing a 31st character restores
            // the previous value, which was at most 30 characters.
            if (!(FeedbackEditActivity.getContactEdit(this.this$0) == null || FeedbackEditActivity.getContactEdit(this.this$0).getText().toString().length() <= 30)) {
                if (System.currentTimeMillis() - this.lastToastTime > 3000) {
                    Toast.makeText(this.this$0, ResourceStrings.get("32"), 0).show();
                    this.lastToastTime = System.currentTimeMillis();
                }
                // The restored value is whatever the last accepted edit stored below, which was
                // trimmed, so any surrounding spaces are lost on revert.
                FeedbackEditActivity.getContactEdit(this.this$0).setText(FeedbackEditActivity.getContact(this.this$0));
                // Moves the cursor to the end of the restored text, because setText moves it.
                FeedbackEditActivity.setCursor(this.this$0, FeedbackEditActivity.getContactEdit(this.this$0), FeedbackEditActivity.getContactEdit(this.this$0).getText().length());
            }
            if (FeedbackEditActivity.getContactEdit(this.this$0) != null) {
                // Runs on every edit, including right after a revert, so the stored contact always
                // matches the field's current text, trimmed.
                FeedbackEditActivity.setContact(this.this$0, FeedbackEditActivity.getContactEdit(this.this$0).getText().toString().trim());
            }
        } catch (Exception e) {
            // Any exception from the field or the accessors is logged and ignored, so typing is
            // never interrupted.
            LogUtil.e("联系方式输入有误", e);
        }
    }
}
