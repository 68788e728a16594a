package com.baidu.baike.activity.home.todayhistory;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.framework.base.BaseModel;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.framework.binding.command.BindingCommand;
import com.baidu.kc.network.HistoryEvents;
import com.baidu.kc.network.TodayHistory;

import app.todayhistory.observer.HomeRefreshAction;
import app.todayhistory.observer.TodayHistoryFragment;

import java.util.Calendar;

/**
 * The "today in history" card of the home tab: the day, one event of it (year, title, picture)
 * and a tap that opens the today-in-history screen.
 */
public class TodayHistoryHomeViewModel extends BaseViewModel<BaseModel> {
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> year = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    /** The placeholder shown until the picture loads. */
    public int clickResId = R.drawable.bg_today_history_placeholder;
    public BindingCommand resourceCommand = new BindingCommand<>(new HomeRefreshAction(this));

    private BaseFragment fragment;

    public TodayHistoryHomeViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindHistory(BaseFragment fragment, TodayHistory history) {
        this.fragment = fragment;
        title.set(history.title);
        String today = history.today;
        if (today != null && today.length() == 4) {
            time.set(getString(R.string.today_history_date,
                    Integer.parseInt(today.substring(0, 2)), Integer.parseInt(today.substring(2))));
        }
        HistoryEvents event = history.fieldValue == null ? null : history.fieldValue.events;
        subtitle.set(event == null ? null : event.title);
        year.set(event == null ? null : event.year);
        imageUrl.set(event == null ? null : event.pic_index);
    }

    /** Opens the today-in-history screen. */
    public void refresh() {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, TodayHistoryFragment.class.getCanonicalName());
        // The screen opens on today, given as year-month-day.
        Calendar today = Calendar.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString(TodayHistoryFragment.DATE_PARAM_KEY, today.get(Calendar.YEAR) + "-"
                + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH));
        intent.putExtra(ContainerActivity.BUNDLE, bundle);
        fragment.startActivity(intent);
    }
}
