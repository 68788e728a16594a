/*
 * Wraps one HistoryEvents record as bindable state for a list row. The constructor copies the
 * formatted year and the calendar picture into observable fields once, and onClick logs the tap
 * and routes to the event's link.
 */
package app.todayhistory.observer;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.baidu.kc.network.HistoryEvents;

import app.analytics.AnalyticsLogger;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.url.UrlRouter;

public class HistoryItemViewModel {
    public int viewType;

    public ObservableField<String> yearText;

    public ObservableField<String> picCalendar;

    public ObservableField<Boolean> hasPic;

    public BindingCommand clickCommand;

    public HistoryEvents events;

    /**
     * events must be non-null, because its year and pic_calendar are read here without a check.
     */
    public HistoryItemViewModel(Context context, HistoryEvents events) {
        this.viewType = 5;

        yearText = new ObservableField<>();
        picCalendar = new ObservableField<>();
        hasPic = new ObservableField<>(false);
        clickCommand = new BindingCommand<>(new ReloadAction(this));

        this.events = events;
        this.yearText.set(TodayHistoryUtils.formatYear(context, events.year));
        this.picCalendar.set(events.pic_calendar);
        // True only when pic_calendar is neither null nor empty, so both null and "" hide the
        // picture.
        this.hasPic.set(!TextUtils.isEmpty(events.pic_calendar));
    }

    public void onClick() {
        AnalyticsLogger.EventTracker.logClick("todayinhistory_detail", "item");
        UrlRouter.INSTANCE.openUrl(events.link);
    }
}
