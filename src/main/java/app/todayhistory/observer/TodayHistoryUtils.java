package app.todayhistory.observer;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.baidu.baike.R;

import page.refresh.span.CenteredImageSpan;

public class TodayHistoryUtils {

    // Grows the tail length until the tail of text is at least as wide as subText plus the arrow; 0 when out of range.
    public static int findFitStart(CharSequence text, int start, int end, TextView textView,
                                    String subText, SpannableStringBuilder headerArrowSb) {
        // The tail measured is text[start - end + 1, start), which has end - 1 characters. With
        // start = 20 and end = 4, characters 17 to 19 are measured. Ranges that are negative or
        // out of bounds return 0 before subSequence can throw.
        if (start - end + 1 > start || start > text.length() || start - end + 1 < 0 || start < 0) {
            return 0;
        }
        CharSequence subSequence = text.subSequence(start - end + 1, start);
        TextPaint paint = textView.getPaint();
        float aimEndWidth = paint.measureText(subSequence, 0, subSequence.length());
        float headerWidth = paint.measureText(subText) + paint.measureText(headerArrowSb, 0,
                headerArrowSb.length());
        // The returned value is the tail length that first covers the header. Each retry adds one
        // character through one more recursion level.
        if (headerWidth <= aimEndWidth) {
            return end;
        } else {
            return findFitStart(text, start, end + 1, textView, subText, headerArrowSb);
        }
    }

    /**
     * The image span needs one character to cover, so a single space carries the arrow.
     */
    public static SpannableStringBuilder buildHeaderArrow(Context context) {
        CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.ic_today_history_header_arrow);
        SpannableStringBuilder headerArrowSb = new SpannableStringBuilder();
        headerArrowSb.append(" ");
        // With EXCLUSIVE_EXCLUSIVE, text appended beside the space does not join the arrow span.
        headerArrowSb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return headerArrowSb;
    }

    /**
     * A null view is ignored. The null typeface keeps the default family and changes only bold or
     * normal weight.
     */
    public static void setSelectedStyle(TextView textView, boolean selected) {
        if (textView == null) {
            return;
        }
        textView.setSelected(selected);
        if (selected) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    /** The day strip's chosen day: the same style as setSelectedStyle. */
    public static void setDaySelected(TextView textView, boolean selected) {
        setSelectedStyle(textView, selected);
    }

    /**
     * 格式化年份，以"-"开头的年份使用公元前格式
     */
    public static String formatYear(Context context, String year) {
        // A null or empty year returns an empty string.
        String itemYear = "";
        if (!TextUtils.isEmpty(year)) {
            if (year.startsWith("-")) {
                // The leading minus is removed before formatting, so "-221" passes "221" into the
                // BC string.
                itemYear = context.getString(R.string.today_history_detail_year_bc, year.substring(1));
            } else {
                itemYear = context.getString(R.string.today_history_detail_year, year);
            }
        }
        return itemYear;
    }
}
