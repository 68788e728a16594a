/*
 * Shows status banners driven by RxBus events, registering itself on construction; its height
 * stays 0 while hidden. Each shown message sets the text, expands to wrap content, restarts a
 * 15-second hide timer and posts event key 6001; when the timer fires it resets the state and
 * collapses the view. tipType and tipCount track consecutive tips of the same type so repeated
 * publishes can show a count. release cancels the timer, clears state and unregisters from the
 * bus.
 */
package com.baidu.eureka.page.selsarix.special;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.rxbus.RxBus;
import app.rxbus.Subscribe;
import app.storage.DensityUtils;

public class SpecialTipView extends AppCompatTextView {
    public static final int DISMISS_DELAY_MS = 15000;
    /**
     * Type and run length of consecutive tips; both reset to NONE and 0 whenever state is cleared.
     */
    public TipType tipType = TipType.NONE;
    public Runnable hideTask;
    public int tipCount = 0;

    public SpecialTipView(Context context) {
        this(context, null);
    }

    public SpecialTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        int xPadding = DensityUtils.dipToPx(getContext(), 15f);
        int yPadding = DensityUtils.dipToPx((getContext()), 7.5f);
        setPadding(xPadding, yPadding, xPadding, yPadding);
        setBackgroundColor(Color.parseColor("#1A000000"));
        setTextColor(Color.parseColor("#FFFFFF"));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.31f);
        setMaxLines(2);
        setEllipsize(TextUtils.TruncateAt.END);
        // Height 0 keeps the banner invisible until the first message.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        hideTask = () -> {
            updateTipState(TipType.NONE, true);
            setWrapHeight(false);
        };
        // Registration happens on every construction, so each instance needs release to
        // unregister.
        RxBus.getInstance().register(this);
    }

    public void release() {
        // Clears the pending hide and the state, but leaves the height as it is.
        removeCallbacks(hideTask);
        updateTipState(TipType.NONE, true);
        RxBus.getInstance().unregister(this);
    }

    /**
     * A String argument resolves to this overload and throws; showMessage sets text through
     * super.setText instead.
     */
    public void setText(String text) {
        throw new RuntimeException("SpecialTipView not support this method! Send RxBus event『EVENT_HOME_SHOW_TIP』 to use showTip(TipType) instead.");
    }

    @Subscribe(eventKey = 6000)
    public void showTip(TipType tipType) {
        switch (tipType) {
            case AUTH_SUBMIT:
                updateTipState(tipType, false);
                showMessage("名片资料已提交，72小时内会审核完成，请耐心等待");
                break;
            case AUTH_ING:
                updateTipState(tipType, false);
                showMessage("您提交的版本正在审核中，请耐心等待");
                break;
            case AUTH_FAILED:
                updateTipState(tipType, false);
                showMessage("您有一个审核未通过版本，请在\"消息\"中查看");
                break;
            case PUBLISH_VIDEO:
                updateTipState(tipType, false);
                showMessage("您发布的" + (tipCount > 1 ? tipCount + "条" : "") + "内容已开始上传，请在\"词条管理\"页面查看发布状态");
                break;
            case PUBLISH_AUDIO:
            case PUBLISH_IMG:
                updateTipState(tipType, false);
                showMessage("您发布的" + (tipCount > 1 ? tipCount + "条" : "") + "内容已上传成功，请在\"词条管理\"页面查看审核状态");
                break;
            default:
                // NONE clears the counters without touching the text or the height.
                updateTipState(tipType, true);
                break;
        }
    }


    @Subscribe(eventKey = 6002)
    public void showTip4Video() {
        TipType tipType = TipType.PUBLISH_VIDEO;
        updateTipState(tipType, false);
        String text = "您发布的" + (tipCount > 1 ? tipCount + "条" : "") + "内容已开始上传，请在\"词条管理\"页面查看发布状态";
        showMessage(text);
    }

    private void updateTipState(TipType tipType, boolean clear) {
        // The same type as before increments the count, and any other type restarts it at 1.
        // AUTH_ING, AUTH_ING, PUBLISH_IMG gives counts 1, 2, 1.
        if (clear) {
            this.tipType = TipType.NONE;
            tipCount = 0;
        } else {
            if (this.tipType == tipType) {
                tipCount++;
            } else {
                tipCount = 1;
            }
            this.tipType = tipType;
        }
    }

    private void showMessage(String msg) {
        super.setText(msg);
        // Removing the pending hide before reposting restarts the full 15-second window on every
        // message.
        removeCallbacks(hideTask);
        setWrapHeight(true);
        postDelayed(hideTask, DISMISS_DELAY_MS);
        RxBus.getInstance().postKey(6001);
    }

    private void setWrapHeight(boolean wrap) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Layout params are set in initView, so they are present here.
        lp.height = wrap ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        setLayoutParams(lp);
    }

    public enum TipType {
        AUTH_SUBMIT, AUTH_ING, AUTH_FAILED, PUBLISH_VIDEO, PUBLISH_AUDIO, PUBLISH_IMG, NONE
    }
}
