/*
 * Specializes the bottom picker dialog with a BdTimePicker as its content view. Settings flow from
 * TimePickerBuilder into the dialog's plain fields at create(). On the first show, onCreate uses
 * those fields to build a new picker. Later show() calls push only the hour and minute back into
 * the existing picker. The selected time is read from the picker itself, so getHour and getMinute
 * work only after onCreate has built it.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ui.resources.ResourceIds;

import com.baidu.swan.apps.res.ui.BdTimePicker;

import java.util.Date;

public class TimePickerDialog extends PickerDialog {
    public BdTimePicker timePicker;
    public int hour;
    public int minute;
    public String title;
    public Date startDate;
    public Date endDate;
    public boolean disabled;
    /**
     * Must be set before the first show, because onCreate reads it only once.
     */
    public boolean windowFlagsEnabled = false;

    public TimePickerDialog(Context context) {
        super(context, ResourceIds.StyleRes2.SwanAppNoTitleDialog);

    }

    public TimePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    public void setWindowFlagsEnabled(boolean windowFlagsEnabled) {
        this.windowFlagsEnabled = windowFlagsEnabled;
    }

    /**
     * Runs on the first show. It needs a builder attached, which the Builder constructor does; a
     * dialog built without one gets null from getBuilder() here. Both window flags are combined
     * into a single addFlags call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (windowFlagsEnabled) {
            // show over the lock screen
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        initTimePicker();
        getBuilder().setCustomView(timePicker);
    }

    /**
     * Builds the picker from fields that must be set before the first show. updatePickers is
     * called after the date range, hour and minute are set, and disabled is applied last.
     */
    private void initTimePicker() {
        timePicker = new BdTimePicker(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        timePicker.setLayoutParams(params);
        timePicker.setScrollCycle(true);
        timePicker.setStartDate(startDate);
        timePicker.setmEndDate(endDate);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        timePicker.updatePickers();
        timePicker.setDisabled(disabled);
    }

    /**
     * On later shows the picker already exists and keeps its last position, so hour and minute are
     * reapplied from the fields when they differ. The date range and the disabled flag are not
     * reapplied.
     */
    @Override
    public void show() {
        if (timePicker != null) {
            if (hour != timePicker.getHour()) {
                timePicker.setHour(hour);
            }
            if (minute != timePicker.getMinute()) {
                timePicker.setMinute(minute);
            }
        }
        super.show();
    }

    public void setPickerTitle(String title) {
        this.title = title;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }


    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Reads the live picker value, not the field set by setHour; before the first onCreate,
     * timePicker is null.
     */
    public int getHour() {
        return timePicker.getHour();
    }

    public int getMinute() {
        return timePicker.getMinute();
    }

    public static class TimePickerBuilder extends PickerDialog.Builder {
        public String title;
        public Date startDate;
        public Date endDate;
        public boolean disabled;
        public Date initialTime;

        public TimePickerBuilder(Context context) {
            super(context);
        }

        @Override
        public PickerDialog createDialog(Context context) {
            return new TimePickerDialog(context);
        }

        public TimePickerBuilder setInitialTime(Date initialTime) {
            this.initialTime = initialTime;
            return this;
        }

        public TimePickerBuilder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public TimePickerBuilder setEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public TimePickerBuilder setPickerTitle(String title) {
            this.title = title;
            return this;
        }

        public TimePickerBuilder setDisabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        @Override
        public PickerDialog create() {
            TimePickerDialog dialog = (TimePickerDialog) super.create();
            dialog.setPickerTitle(title);
            dialog.setDisabled(disabled);
            if (initialTime != null) {
                dialog.setHour(initialTime.getHours());
                dialog.setMinute(initialTime.getMinutes());
            }
            if (startDate != null) {
                dialog.setStartDate(startDate);
            }
            if (endDate != null) {
                dialog.setEndDate(endDate);
            }
            return dialog;
        }
    }
}
