/*
 * Click listener that stores a day cell's adapter and zero-based position and forwards each click
 * to DayAdapter.onDayClick with that position.
 */
package monthcalendar;

import android.view.View;

public final class DayClickListener implements View.OnClickListener {

    public DayAdapter adapter;
    public int position;

    public DayClickListener(DayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.onDayClick(position, v);
    }
}
