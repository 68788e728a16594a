package com.baidu.baike.common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.baike.R;

/** A tip shown under a view; a touch outside closes it. */
public class TipPopup extends PopupWindow {

    public TipPopup() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public void show(View anchor, String tip) {
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_tip, null);
        ((TextView) content.findViewById(R.id.tip_tv)).setText(tip);
        setContentView(content);
        showAsDropDown(anchor);
    }
}
