/*
 * A screen that explains app permissions. One button opens the system details page for this app,
 * and an explanatory text turns its user-agreement and privacy-policy phrases into tappable links.
 * onCreate inflates the layout and binds views through PermissionActivity_ViewBinding before
 * initExplainText, which needs mTextLink to be set. Each link span forwards its click to a
 * listener that opens a web page.
 */
package com.baidu.baike.activity.user.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseTitleActivity;

import app.storage.StringUtils;

public class PermissionActivity extends BaseTitleActivity {

    @BindView(R.id.text_explain_more)
    public TextView mTextLink;

    private void initExplainText() {
        setTitleRes(R.string.app_permission_explain);
        String explainTextStr = getResources().getString(R.string.explain_more);
        mTextLink.setText(buildClickableText(explainTextStr));
        // A highlight colour of 0 is transparent, so tapping a link shows no background flash.
        mTextLink.setHighlightColor(0);
        // Without LinkMovementMethod, ClickableSpan.onClick never fires on a TextView.
        mTextLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PermissionActivity.class);
    }

    @OnClick(R.id.text_to_set)
    public void onTextSet() {
        // This action string is the platform's application-details settings action. A "package"
        // URI with this app's name opens the page for this app itself.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Finds each phrase with indexOf and spans exactly its characters, so both phrases must appear
     * in text. For example, if "Agreement" begins at index 4, the span covers 4 to 13. The second
     * span is added onto the result of the first.
     */
    private SpannableString buildClickableText(String text) {
        String policy = getString(R.string.explain_more_protocol);
        String privacy = getString(R.string.explain_more_policay);
        SpannableString spannableString = StringUtils.applySpan(text, text.indexOf(policy),
                text.indexOf(policy) + policy.length(),
                new ClickableLinkSpan(new UserPolicyClickListener(this)));
        spannableString = StringUtils.setSpanOn(spannableString, text.indexOf(privacy), text.indexOf(privacy) + privacy.length(),
                new ClickableLinkSpan(new PrivacyPolicyClickListener(this)));
        return spannableString;
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // The views and clicks come from the hand-kept ButterKnife 8+ binding; the base class's
        // ButterKnife.bind (ButterKnife 7) knows only $$ViewBinder classes.
        new PermissionActivity_ViewBinding(this);
        setTitleBarBackgroundRes(R.color.white);
        initExplainText();
    }

    /**
     * Inner class so updateDrawState can read the activity's resources. It draws the link colour
     * without an underline and passes clicks to the given listener.
     */
    public class ClickableLinkSpan extends ClickableSpan {

        public View.OnClickListener mListener;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(PermissionActivity.this.getResources().getColor(R.color.about_link_color));
            ds.setUnderlineText(false);
        }
    }
}
