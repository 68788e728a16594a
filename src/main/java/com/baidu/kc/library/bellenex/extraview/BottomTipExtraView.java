/*
 * A player overlay bar that shows one of three tips: clarity switching, clarity switched, or an
 * autoplay prompt, with the inserted text colored red. Callers place it in a KsExtraView with
 * attachTo, pick the tip with showTip, and remove it with dismissType or dismiss. Removal only
 * happens when the requested type matches the tip currently shown, so a late dismiss for an
 * earlier tip leaves a newer one alone. The switched tip schedules hideTask to run after five
 * seconds. The autoplay tip's back button invokes the ReleaseCallback once and then drops it.
 */
package com.baidu.kc.library.bellenex.extraview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.player.AppResourceIds;
import app.player.clarity.DensityUtil;
import player.control.ReleaseCallback;
import bellenex.ui.listeners.BottomTipHider;

public class BottomTipExtraView extends LinearLayout implements  View.OnClickListener {
    public final static int TYPE_CLARITY_CHANGING = 0;
    public final static int TYPE_CLARITY_CHANGED = 1;
    public final static int TYPE_AUTO_PLAY = 2;

    public TextView frontTipView;
    public TextView backTipView;
    public ImageView closeView;
    /**
     * -1 means no tip is showing. It is reset on removal and when showTip gets an unknown type.
     */
    public int viewType = -1;
    public boolean attached;

    public ReleaseCallback listener;

    public void showClarityCompleted(){
        dismissType(TYPE_CLARITY_CHANGED);
    }

    public int getCurrentViewType(){
        return viewType;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The back tip runs the callback and then clears it, so one registration fires at most
        // once. The close button below clears it without firing.
        if(vid == AppResourceIds.Id.back_tip_tv){
            dismissType(viewType);
            if(listener != null){
                listener.onRelease();
                setListener(null);
            }
        }else if(vid == AppResourceIds.Id.close_iv){
            dismissType(viewType);
            if(listener != null){
                setListener(null);
            }
        }
    }

    public void setListener(ReleaseCallback listener) {
        this.listener = listener;
    }

    public BottomTipExtraView(Context context) {
        this(context, null);
    }

    public BottomTipExtraView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTipExtraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        setId(AppResourceIds.Id.player_extra_change_clarity_view);
        inflate(getContext(), AppResourceIds.Layout2.layout_ks_player_extra_bottom_tip_view, this);
        bindViews();
        attached = false;
    }

    public void attachTo(View parent) {
        // Any other parent is ignored and attached stays unchanged.
        if (parent instanceof KsExtraView) {
            ((KsExtraView) parent).placeView(this, 11);
            attached = true;
        }
    }

    private void bindViews() {
        frontTipView = this.findViewById(AppResourceIds.Id.front_tip_tv);
        backTipView = this.findViewById(AppResourceIds.Id.back_tip_tv);
        closeView = this.findViewById(AppResourceIds.Id.close_iv);
        backTipView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    public void dismissType(int type){
        // Passing the current viewType, as dismiss does, always matches.
        if (type == viewType){
            View parent = DensityUtil.getParentView(this);
            // If the parent is not a KsExtraView, nothing is removed and viewType keeps its value.
            if (parent instanceof KsExtraView) {
                ((KsExtraView) parent).removeView(this);
                attached = false;
                viewType = -1;
            }
        }
    }

    public void dismiss() {
        dismissType(viewType);
        // Cleared even when no removal took place.
        attached = false ;
    }

    public void showTip(int viewType,String clarity) {
        // Stored before the switch so the default branch can overwrite it with -1.
        this.viewType = viewType;
        switch (viewType){
            case TYPE_CLARITY_CHANGING:
                backTipView.setVisibility(GONE);
                closeView.setVisibility(INVISIBLE);
                // The red span covers indices 5 up to clarity.length() + 5. For "720P" (length 4)
                // that is 5 to 9, so the formatted resource must hold the clarity value at that
                // offset. A null clarity fails here.
                applyTipText(AppResourceIds.StringIds.vv_clarity_changing,clarity,5 ,clarity.length() + 5);
                break;
            case TYPE_CLARITY_CHANGED:
                // Cancelling first means a repeated switched tip restarts the five-second delay
                // instead of queueing a second hideTask.
                removeCallbacks(hideTask);
                backTipView.setVisibility(GONE);
                closeView.setVisibility(VISIBLE);
                applyTipText(AppResourceIds.StringIds.vv_clarity_change_completed,clarity,4 ,clarity.length() + 4);
                postDelayed(hideTask, 5 * 1000);
                break;
            case TYPE_AUTO_PLAY:
                applyTipText(AppResourceIds.StringIds.vv_auto_play_title,clarity,5 ,clarity.length() + 5);
                backTipView.setVisibility(VISIBLE);
                closeView.setVisibility(VISIBLE);
                break;
                default:
                    this.viewType = -1;
                    break;
        }
    }

    //修改文本的部分颜色
    private void applyTipText(final int strRes,final String clarity,int start,int end){
        // The resource is formatted with clarity as its argument before the span is applied.
        Spannable spannable = new SpannableString(getResources().getString(strRes,clarity));
        // A start or end outside the formatted text makes setSpan throw.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(AppResourceIds.Color2.red)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        frontTipView.setText(spannable);
    }

    public Runnable hideTask = new BottomTipHider(this);

    public boolean isAttached() {
        return attached;
    }
}
