/*
 * Shows a dialog with the user protocol text that the user cannot dismiss except with its two
 * buttons. Two phrases in that text become tappable links that open policy pages. onCreate sets
 * the layout, binds views through ProtocolDialog_ViewBinding, dims the background and then fills
 * the content. Binding has to come before setupContent, because that step writes to mTextContent.
 * Each button calls the matching ProtocolListener method, when one is set, and then closes the
 * dialog.
 */
package com.baidu.baike.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.baike.R;

import app.storage.StringUtils;

public class ProtocolDialog extends Dialog {

    public static final String TAG = "CommonDialog";

    @BindView(R.id.text_dialog_title)
    public TextView mTextTitle;
    @BindView(R.id.text_dialog_content)
    public TextView mTextContent;

    /**
     * This may stay null: button clicks still dismiss the dialog, they just report nothing.
     */
    public ProtocolListener listener;

    public ProtocolDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setupDialog();
    }

    private void setupDialog(){
        // With both flags off, neither the back key nor a tap outside closes the dialog, so the
        // user must press a button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setupContent(){
        String contentText = getContext().getResources().getString(R.string.user_protocol);

        mTextContent.setText(buildProtocolText(contentText));
        // A transparent highlight stops a coloured box from flashing over a link span when it is
        // tapped.
        mTextContent.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        mTextContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Turns the protocol and policy phrases inside the text into clickable links.
    private SpannableString buildProtocolText(final String text){
        String explainProtocol = getContext().getResources().getString(R.string.explain_more_protocol);
        String privacyAgreement = getContext().getResources().getString(R.string.explain_more_policay);

        // Offsets come from indexOf on the original text, so only the first occurrence of each
        // phrase is linked. The user-policy span is applied first and the privacy span is added to
        // that result. For example, in the text "Read A and B" with the protocol phrase "A", the
        // span covers offsets 5 to 6.
        return StringUtils.setSpanOn(
                StringUtils.applySpan(
                        text,
                        text.indexOf(explainProtocol),
                        text.indexOf(explainProtocol) + explainProtocol.length(),
                        new ClickableLinkSpan(new ProtocolDialog$UserPolicyClickListener(this))

                ),
                text.indexOf(privacyAgreement),
                text.indexOf(privacyAgreement) + privacyAgreement.length(),
                new ClickableLinkSpan(new ProtocolDialog$PrivacyPolicyClickListener(this))
        );
    }

    /**
     * Returning this allows chaining, as in new Builder().create(context).setListener(listener).
     */
    public ProtocolDialog setListener(ProtocolListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.btn_dialog_left, R.id.btn_dialog_right})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_left) {
            if (listener != null) {
                listener.onLeftClick();
            }
        } else if (v.getId() == R.id.btn_dialog_right) {
            if (listener != null) {
                listener.onRightClick();
            }
        }
        // The dialog closes on either button, whether or not a listener is set.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        // The views only exist after setContentView, so binding must follow it.
        new ProtocolDialog_ViewBinding(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // A dimAmount of 0.7 darkens the window behind the dialog to 70 percent.
        layoutParams.dimAmount = 0.7f;
        getWindow().setAttributes(layoutParams);
        setupContent();
    }

    public static class Builder {

        public ProtocolDialog create(Context mContext) {
            return new ProtocolDialog(mContext);
        }
    }


    public interface ProtocolListener {

        void onLeftClick();

        void onRightClick();
    }

    /**
     * As a non-static inner class it can reach the dialog's getContext() for the link colour.
     */
    public class ClickableLinkSpan extends ClickableSpan {


        public View.OnClickListener clickListener;

        public ClickableLinkSpan(final View.OnClickListener clickListener){
            super();
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(@NonNull final View widget) {
            this.clickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull final TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.about_link_color));
            // The links are shown by colour only, with the default underline turned off.
            ds.setUnderlineText(false);
        }

    }


}
