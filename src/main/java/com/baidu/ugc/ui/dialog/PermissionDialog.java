package com.baidu.ugc.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The capture's permission notice dialog.
 */
public class PermissionDialog extends Dialog {
    public PermissionDialog(Context context) {
        super(context);
    }
}
