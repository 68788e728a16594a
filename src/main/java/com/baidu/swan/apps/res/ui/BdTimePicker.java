package com.baidu.swan.apps.res.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks an hour and a minute, within the hours and minutes of a start and an end time.
 */
public class BdTimePicker extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private Date startDate;
    private Date endDate;
    private int hour;
    private int minute;

    public BdTimePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        hourPicker = new NumberPicker(context);
        minutePicker = new NumberPicker(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(hourPicker, params);
        addView(minutePicker, new LayoutParams(params));
        hourPicker.setOnValueChangedListener(new HourListener(this));
        minutePicker.setOnValueChangedListener(new MinuteListener(this));
    }

    public void setScrollCycle(boolean cycle) {
        hourPicker.setWrapSelectorWheel(cycle);
        minutePicker.setWrapSelectorWheel(cycle);
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setmEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setHour(int hour) {
        this.hour = hour;
        if (hourPicker.getMaxValue() > 0) {
            updatePickers();
        }
    }

    public void setMinute(int minute) {
        this.minute = minute;
        if (minutePicker.getMaxValue() > 0) {
            updatePickers();
        }
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setDisabled(boolean disabled) {
        hourPicker.setEnabled(!disabled);
        minutePicker.setEnabled(!disabled);
    }

    /**
     * Lays the wheels out: the hours between the start and the end time, the minutes that hour
     * allows, the chosen time kept within them.
     */
    public void updatePickers() {
        int startHour = startDate == null ? 0 : field(startDate, Calendar.HOUR_OF_DAY);
        int endHour = endDate == null ? 23 : field(endDate, Calendar.HOUR_OF_DAY);
        hour = Math.max(startHour, Math.min(endHour, hour));
        int startMinute = startDate != null && hour == startHour ? field(startDate, Calendar.MINUTE) : 0;
        int endMinute = endDate != null && hour == endHour ? field(endDate, Calendar.MINUTE) : 59;
        minute = Math.max(startMinute, Math.min(endMinute, minute));
        hourPicker.setMinValue(startHour);
        hourPicker.setMaxValue(endHour);
        hourPicker.setValue(hour);
        minutePicker.setMinValue(startMinute);
        minutePicker.setMaxValue(endMinute);
        minutePicker.setValue(minute);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    private static class HourListener implements NumberPicker.OnValueChangeListener {
        private final BdTimePicker picker;

        HourListener(BdTimePicker picker) {
            this.picker = picker;
        }

        @Override
        public void onValueChange(NumberPicker view, int oldValue, int newValue) {
            picker.hour = newValue;
            picker.updatePickers();
        }
    }

    private static class MinuteListener implements NumberPicker.OnValueChangeListener {
        private final BdTimePicker picker;

        MinuteListener(BdTimePicker picker) {
            this.picker = picker;
        }

        @Override
        public void onValueChange(NumberPicker view, int oldValue, int newValue) {
            picker.minute = newValue;
        }
    }
}
