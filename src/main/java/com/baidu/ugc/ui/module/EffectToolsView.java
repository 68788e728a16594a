/*
 * A capture-screen tool strip with a speed button, a beautify/effect button, a record-audio toggle
 * and a question icon, each click routed to an EffectToolsListener given through setCallbacks. The
 * host pushes state in: updateRecordAudio keeps the audio on/off flag as the toggle's view tag and
 * redraws it, setRecordAudioStatus decides whether the toggle reacts at all, and showEffectInfo
 * relabels the beautify button. layoutAtTop and layoutBelowHeader move the strip inside a
 * RelativeLayout parent and hide or show the beautify button to match.
 */
package com.baidu.ugc.ui.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.R;
import com.baidu.ugc.ar.duar.EffectItem;
import com.baidu.ugc.ui.activity.BaseActivity;
import com.baidu.ugc.utils.EffectToolsListener;
import com.baidu.ugc.utils.ResourceUtils;

/**
 * 声线、美颜
 */

public class EffectToolsView extends LinearLayout implements View.OnClickListener {

    /**
     * The child views are assigned only in initView, so they stay null unless the two-argument
     * constructor has run.
     */
    public View speedContainer;
    public View beautifyContainer;
    public MyImageView beautifyImage;
    public TextView beautifyText;
    public RelativeLayout recordAudioLayout;
    public ImageView recordAudioIcon;
    public TextView recordAudioText;
    public ImageView questionIcon;

    /**
     * Context for the Glide load in showEffectInfo; null until setCallbacks is called.
     */
    public BaseActivity hostActivity;

    public boolean beautifyEnabled = true;
    public boolean questionVisible = false;
    /**
     * Gates both the press-dimming touch handler and the audio branch of onClick; it changes only
     * through setRecordAudioStatus.
     */
    public boolean recordAudioEnabled = true;

    /**
     * Receives the clicks forwarded by onClick; each forward is skipped while this is null.
     */
    public EffectToolsListener effectToolsListener;

    public String faceTypeKey = "face";
    public String stickerTypeKey = "sticker";
    public String filterTypeKey = "filter";

    /**
     * This constructor does not call initView, so no layout is inflated and the methods below that
     * touch child views need the two-argument constructor.
     */
    public EffectToolsView(Context context) {
        super(context);
    }

    public EffectToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent and then attached by addView at the end, so the whole layout
        // becomes a single child of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.ugc_capture_effect_select_view, null);
        speedContainer =  view.findViewById(R.id.ugc_capture_speed_container);
        beautifyContainer = view.findViewById(R.id.ugc_capture_beautify_container);
        beautifyImage = view.findViewById(R.id.ugc_capture_beautify);
        beautifyText = view.findViewById(R.id.ugc_capture_beautify_tv);
        recordAudioLayout = view.findViewById(R.id.rl_record_audio_layout);
        recordAudioIcon = view.findViewById(R.id.iv_record_audio);
        recordAudioText = view.findViewById(R.id.tv_record_audio_text);
        questionIcon = view.findViewById(R.id.iv_record_question);

        speedContainer.setOnClickListener(this);
        beautifyContainer.setOnClickListener(this);
        recordAudioLayout.setOnClickListener(this);
        questionIcon.setOnClickListener(this);
        // Gives press feedback by dropping the icon and text to alpha 0.2 on down and restoring 1
        // on up or cancel; returning false leaves the event to normal click handling, so onClick
        // still fires.
        recordAudioLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the toggle is disabled this handler must not overwrite the 0.5 alpha set
                // by setRecordAudioStatus.
                if (!recordAudioEnabled) {
                    return false;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        recordAudioIcon.setAlpha(0.2f);
                        recordAudioText.setAlpha(0.2f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        recordAudioIcon.setAlpha(1f);
                        recordAudioText.setAlpha(1f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        addView(view);
    }

    /**
     * 更新美颜的显示状态
     * @param beautifyEnabled 美颜是否可用
     */
    public void updateBeautifyVisibility(boolean beautifyEnabled) {

        // The argument shadows the field of the same name, which stays unchanged. The container is
        // only ever made visible here: with buttons such as ["timer", "sticker"] the "sticker"
        // entry shows it, while a false argument, a null or empty list, or no matching entry leave
        // its visibility as it was.
        if (beautifyEnabled) {
            if (UgcSdk.getInstance().getStartData().getCameraBtns() != null && UgcSdk.getInstance().getStartData().getCameraBtns().size() > 0) {
                for (String str : UgcSdk.getInstance().getStartData().getCameraBtns()) {
                    if (TextUtils.equals(str, "filter") || TextUtils.equals(str, "sticker") || TextUtils.equals(str, "face")) {
                        beautifyContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setCallbacks(EffectToolsListener effectToolsListener, BaseActivity activity) {

        this.effectToolsListener = effectToolsListener;
        this.hostActivity = activity;
    }

    /**
     * The view tag holds the current on/off state as a Boolean that onClick reads back and flips,
     * so a click on the toggle needs an earlier call here with recordAudioEnabled true. With false
     * the toggle is only hidden, and its tag and text keep their last values.
     */
    public void updateRecordAudio(boolean recordAudioEnabled, boolean on) {

        if (recordAudioEnabled) {
            recordAudioLayout.setVisibility(View.VISIBLE);
            if (on) {
                recordAudioLayout.setTag(true);
                recordAudioText.setText(getResources().getString(R.string.record_audio_on));
                recordAudioIcon.setImageResource(R.drawable.record_audio_on);
            } else {
                recordAudioLayout.setTag(false);
                recordAudioText.setText(getResources().getString(R.string.record_audio_off));
                recordAudioIcon.setImageResource(R.drawable.record_audio_off);
            }
        } else {
            recordAudioLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Disabling dims the toggle to alpha 0.5 and disables the layout; enabling restores full alpha
     * and clickability.
     */
    public void setRecordAudioStatus(boolean recordAudioEnabled) {
        this.recordAudioEnabled = recordAudioEnabled;
        if (!recordAudioEnabled) {
            recordAudioIcon.setAlpha(0.5f);
            recordAudioText.setAlpha(0.5f);
            recordAudioLayout.setEnabled(false);
        } else {
            recordAudioIcon.setAlpha(1f);
            recordAudioText.setAlpha(1f);
            recordAudioLayout.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Opening the effect panel also hides this whole strip; showing it again is left to the
        // caller.
        if (viewId == R.id.ugc_capture_beautify_container) {
            //美颜开关按钮
            if (effectToolsListener != null) {
                effectToolsListener.showArEffectPanel();
            }
            this.setVisibility(View.GONE);
        } else if (viewId == R.id.ugc_capture_speed_container) {
            if (effectToolsListener != null) {
                effectToolsListener.onRecordViewClicked();
            }
        } else if (viewId == R.id.rl_record_audio_layout) {
            //是否录制声音
            if (recordAudioEnabled) {
                // Flips the stored state and redraws, then reports the new tag value; for example
                // a tag of true becomes false, the text and icon switch to the off resources and
                // the listener gets setAudioEnabled(false).
                updateRecordAudio(true, !(boolean) recordAudioLayout.getTag());
                if (effectToolsListener != null) {
                    effectToolsListener.setAudioEnabled((boolean) recordAudioLayout.getTag());
                }
            }
        } else if (view == questionIcon) {
            //问号按钮
            if (effectToolsListener != null) {
                effectToolsListener.toggleQuestion();
            }
        }
    }

    public void showEffectInfo(EffectItem effectItem) {

        if (effectItem == null) {
            return;
        }
        // An effect named "正常" restores the default beautify label and selector drawable; any
        // other effect shows its own name and loads its bgurl image into the button through Glide.
        if ("正常".equals(effectItem.name)) {
            beautifyText.setText(ResourceUtils.getString(R.string.ugc_capture_widget_beautify));
            beautifyImage.setImageResource(R.drawable.ugc_capture_filter_selector);
        } else {
            beautifyText.setText(effectItem.name);
            Glide.with(hostActivity).load(effectItem.bgurl).into(beautifyImage);
        }
    }

    /**
     * Removes the BELOW rule, applies the head-bar top margin and hides the beautify button;
     * layoutBelowHeader is its mirror. The rule and margin change only when the parent supplies
     * RelativeLayout.LayoutParams, otherwise only the visibility changes.
     */
    public void layoutAtTop() {
        beautifyContainer.setVisibility(GONE);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams actualParams = (RelativeLayout.LayoutParams)layoutParams;
            actualParams.removeRule(RelativeLayout.BELOW);
            actualParams.topMargin = getResources().getDimensionPixelSize(R.dimen.head_bar_view_margin_top);
            setLayoutParams(actualParams);
        }
    }

    public void layoutBelowHeader() {

        beautifyContainer.setVisibility(VISIBLE);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams actualParams = (RelativeLayout.LayoutParams)layoutParams;
            // Anchors the strip under the view with id ucg_capture_header_bar, which must be a
            // sibling in the same RelativeLayout for the rule to take effect.
            actualParams.addRule(RelativeLayout.BELOW, R.id.ucg_capture_header_bar);
            actualParams.topMargin = getResources().getDimensionPixelSize(R.dimen.effect_tools_view_margin_top);
            setLayoutParams(actualParams);
        }
    }

    /**
     * Only the icon's visibility changes; the questionVisible field is not updated.
     */
    public void setQuestionVisible(boolean visible) {

        if (questionIcon != null) {
            if (visible) {
                questionIcon.setVisibility(View.VISIBLE);
            } else {
                questionIcon.setVisibility(View.GONE);
            }
        }
    }

}
