package app.todayhistory.observer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.baike.R;

/**
 * Look of the day strip of today in history, and the years of its events.
 */
public class TodayHistoryUtils {

    /** The chosen day in white on the accent colour, the others in the text colour. */
    public static void setSelectedStyle(TextView dayText, boolean selected) {
        dayText.setSelected(selected);
        Context context = dayText.getContext();
        dayText.setTextColor(ContextCompat.getColor(context, selected ? R.color.today_history_day_selected_text : R.color.today_history_day_text));
        dayText.setBackgroundResource(selected ? R.drawable.bg_today_history_day_selected : 0);
    }

    public static void setDaySelected(TextView dayText, boolean selected) {
        setSelectedStyle(dayText, selected);
    }

    /** "1912" becomes "1912年", "-221" (before the common era) becomes "公元前221年". */
    public static String formatYear(Context context, String year) {
        if (TextUtils.isEmpty(year)) {
            return "";
        }
        if (year.startsWith("-")) {
            return context.getString(R.string.today_history_year_bc, year.substring(1));
        }
        return context.getString(R.string.today_history_year, year);
    }
}
