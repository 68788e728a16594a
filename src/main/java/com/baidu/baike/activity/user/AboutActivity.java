/*
 * Shows the about screen. After the layout is inflated and the views are bound, it fills in the
 * version line. It then turns two character ranges of a link string into tappable, colored spans
 * that open the user agreement and the privacy policy in a WebActivity. createIntent builds the
 * Intent that callers use to open this screen.
 */
package com.baidu.baike.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseTitleActivity;

import app.globals.AppGlobals;
import app.storage.StringUtils;

/**
 * Title: 关于界面
 */
public class AboutActivity extends BaseTitleActivity {
    @BindView(R.id.text_version) public TextView mTextVersion;
    @BindView(R.id.text_link) public TextView mTextLink;

    /******************************************************************生命周期******************************************************************/
    // 创建页面
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The views and clicks come from the hand-kept ButterKnife 8+ binding; the base class's
        // ButterKnife.bind (ButterKnife 7) knows only $$ViewBinder classes.
        new AboutActivity_ViewBinding(this);

        setTitleBarBackgroundRes(R.color.white);

        // 初始化界面
        initViews();
    }

    /******************************************************************初始化******************************************************************/
    private void initViews() {
        setTitleRes(R.string.about_title);

        // Formats the version string resource with AppGlobals.productName as its argument.
        mTextVersion.setText(getString(R.string.text_version_format, AppGlobals.productName));

        String offLineLink = getResources().getString(R.string.about_link);
        mTextLink.setText(buildLinkText(offLineLink));
        // A highlight color of 0 is fully transparent, so tapping a link leaves no colored box
        // behind it.
        mTextLink.setHighlightColor(0);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpans, so the
        // links would not respond.
        mTextLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        return intent;
    }

    // 第1-5个字符链接到用户协议，第8-12个字符链接到隐私政策
    private SpannableString buildLinkText(String text) {
        // Spans are applied in two passes: applySpan wraps range 1–5 with the user-policy span,
        // then setSpanOn adds range 8–12 with the privacy span to that result. Both ranges have to
        // line up with the about_link string in every translation.
        SpannableString ss = StringUtils.setSpanOn(StringUtils.applySpan(text, 1, 5, new LinkSpan(new OpenUserPolicyListener(AboutActivity.this))), 8, 12, new LinkSpan(new OpenPrivacyPolicyListener(AboutActivity.this)));
        return ss;
    }

    /**
     * An inner class, so updateDrawState can reach the activity's resources for the link color;
     * clicks go to the wrapped listener.
     */
    public class LinkSpan extends ClickableSpan {
        public View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.about_link_color));
            ds.setUnderlineText(false);
        }
    }
}
