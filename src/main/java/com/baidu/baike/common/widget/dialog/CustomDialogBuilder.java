package com.baidu.baike.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** The older screens' message dialog with two buttons: the platform's alert dialog. */
public class CustomDialogBuilder extends AlertDialog.Builder {

    public CustomDialogBuilder(Context context) {
        super(context);
    }
}
