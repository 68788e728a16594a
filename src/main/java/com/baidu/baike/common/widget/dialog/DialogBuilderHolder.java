package com.baidu.baike.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The builders of the older screens' dialogs.
 */
public class DialogBuilderHolder {

    /** Told which entry of the menu was picked, counted from 0. */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * A menu at the bottom of the screen: one row (icon and text) per addItem, in order. Picking a
     * row closes the menu and tells the listener.
     */
    public static class ConfirmDialogBuilder {
        private Activity mActivity;
        private final List<int[]> mItems = new ArrayList<>();
        private OnItemClickListener mListener;

        public ConfirmDialogBuilder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public ConfirmDialogBuilder addItem(@StringRes int text, @DrawableRes int icon) {
            mItems.add(new int[] {text, icon});
            return this;
        }

        public ConfirmDialogBuilder setOnItemClickListener(OnItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public Dialog show() {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout list = new LinearLayout(mActivity);
            list.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                TextView row = new TextView(mActivity);
                row.setText(mItems.get(i)[0]);
                row.setCompoundDrawablesWithIntrinsicBounds(mItems.get(i)[1], 0, 0, 0);
                row.setCompoundDrawablePadding(padding);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (mListener != null) {
                            mListener.onItemClick(index);
                        }
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(list);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }
    }
}
