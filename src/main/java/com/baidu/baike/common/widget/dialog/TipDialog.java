package com.baidu.baike.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * A short message in a small box over the page, without buttons; whoever shows it closes it.
 */
public class TipDialog extends Dialog {

    TipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        private int mMessage;

        public Builder with(Context context) {
            mContext = context;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            mMessage = message;
            return this;
        }

        /** dimAmount: how far the page behind darkens, 0 to 1. */
        public TipDialog create(float dimAmount) {
            TipDialog dialog = new TipDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            TextView text = new TextView(mContext);
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
            text.setText(mMessage);
            dialog.setContentView(text);
            dialog.getWindow().setDimAmount(dimAmount);
            return dialog;
        }
    }
}
