/*
 * Builds and shows a single-button CommonDialog about an audit failure. Its message joins an
 * optional leading text, an optional formatted line and a coloured suffix, in that order.
 */
package app.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.baidu.baike.R;

import app.tools.dialog.CommonDialog;

public class AuditFailedDialogs {
    /**
     * str is optional leading text. str2 fills the audit_failed_content template only when z is
     * true. str3 is appended on every call and gets the highlight colour.
     */
    public static void showAuditFailedDialog(Context context, String str, String str2, String str3, boolean z) {
        CommonDialog dialog = new CommonDialog.Builder().create(context);
        dialog.setTitleText(context.getString(R.string.audit_failed_title));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(str)) {
            spannableStringBuilder.append(str);
        }
        if (z) {
            if (TextUtils.isEmpty(str2)) {
                // A null or empty str2 falls back to a fixed default before it is formatted into
                // the template.
                str2 = "\u5185\u5bb9";
            }
            spannableStringBuilder.append(context.getString(R.string.audit_failed_content, new Object[]{str2}));
        }
        // Highlight the trailing text appended below
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(str3);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later would
        // not pick up the colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F0B34A")), start, spannableStringBuilder.length(), 33);
        dialog.setContent(spannableStringBuilder);
        dialog.setSingleButton(context.getString(R.string.audit_failed_ok));
        dialog.setListener(new AuditFailedDialogListener(dialog));
        dialog.show();
        dialog.setScrollableMessage(8);
    }
}
