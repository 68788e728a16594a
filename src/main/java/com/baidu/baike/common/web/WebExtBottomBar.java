package com.baidu.baike.common.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.baike.R;

/**
 * The bar below an external web page: back, forward and reload. The page acts on their clicks
 * through its ActionCallback.
 */
public class WebExtBottomBar extends LinearLayout implements View.OnClickListener {

    /** What the page does on the bar's buttons. */
    public interface ActionCallback {
        void onBackClick();

        void onForwardClick();

        void onRefreshClick();
    }

    private ViewGroup mParentLayout;
    private ActionCallback mCallback;

    public WebExtBottomBar(Context context) {
        this(context, null);
    }

    public WebExtBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_web_ext_bottom_bar, this, true);
        findViewById(R.id.btn_web_back).setOnClickListener(this);
        findViewById(R.id.btn_web_forward).setOnClickListener(this);
        findViewById(R.id.btn_web_refresh).setOnClickListener(this);
    }

    /** The layout of the page the bar belongs to; the page itself puts the bar in place. */
    public void setParentLayout(ViewGroup parent) {
        mParentLayout = parent;
    }

    public void setActionCallback(ActionCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (mCallback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_web_back) {
            mCallback.onBackClick();
        } else if (id == R.id.btn_web_forward) {
            mCallback.onForwardClick();
        } else if (id == R.id.btn_web_refresh) {
            mCallback.onRefreshClick();
        }
    }
}
