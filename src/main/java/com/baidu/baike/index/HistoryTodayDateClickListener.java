package com.baidu.baike.index;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The header's date button: a date picker whose chosen day is loaded in place of the shown one.
 */
class HistoryTodayDateClickListener implements View.OnClickListener {
    private final HistoryTodayActivity activity;

    HistoryTodayDateClickListener(HistoryTodayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                activity.updateDate(month, day);
                activity.loadHistory();
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
