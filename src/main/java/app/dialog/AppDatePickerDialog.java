package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

import app.ui.resources.ResourceIds;

/**
 * Picks a date, answered as "yyyy-MM-dd".
 */
public class AppDatePickerDialog extends PickerDialog {
    public DatePicker datePicker;
    public Calendar initialDate;

    public AppDatePickerDialog(Context context) {
        super(context, ResourceIds.StyleRes2.SwanAppNoTitleDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        datePicker = new DatePicker(getContext());
        Calendar date = initialDate == null ? Calendar.getInstance() : initialDate;
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        getBuilder().setCustomView(datePicker);
    }

    public String getSelectedValue() {
        return String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1,
                datePicker.getDayOfMonth());
    }

    public static class DateBuilder extends PickerDialog.Builder {

        public DateBuilder(Context context) {
            super(context);
        }

        @Override
        public PickerDialog createDialog(Context context) {
            return new AppDatePickerDialog(context);
        }

        public DateBuilder setInitialDate(Calendar date) {
            ((AppDatePickerDialog) dialog).initialDate = date;
            return this;
        }
    }
}
