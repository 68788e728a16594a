/*
 * Grid adapter that shows one cell per day, numbered from 1, highlights the selected day, and
 * posts a HistoryItem on the RxBus when a day is tapped. Each bound cell gets a DayClickListener
 * that calls back into onDayClick with the cell's zero-based position. The posted item's title
 * holds the one-based month, derived from the zero-based month string, and its description holds
 * the day number.
 */
package monthcalendar;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.rxbus.RxBus;
import app.todayhistory.observer.HistoryItem;

import com.baidu.baike.R;

public class DayAdapter extends RecyclerView.Adapter {

    public int itemCount;
    public int cellWidth;
    public String selectedDay;
    public String month;


    public DayAdapter(int itemCount, int cellWidth, String selectedDay, String month) {
        this.itemCount = itemCount;
        this.cellWidth = cellWidth;
        this.selectedDay = selectedDay;
        this.month = month;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_month_calendar, parent, false);
        // Cells are square, since both width and height use cellWidth, which MonthFragment sets to
        // a seventh of the padded screen width.
        view.setLayoutParams(new ViewGroup.LayoutParams(cellWidth, cellWidth));
        return new DayViewHolder(view);
    }

    /**
     * bind day view holder
     */
    public void bindDayViewHolder(@NonNull DayViewHolder holder, int position) {
        holder.dayText.setText(position + 1 + "");
        // selectedDay is a one-based day string, so "5" highlights position 4, and an empty or
        // null value highlights nothing. The selected state is set on every bind, true or false,
        // because holders are reused across positions.
        holder.itemView.setSelected(!TextUtils.isEmpty(selectedDay) && Integer.parseInt(selectedDay) == position + 1);
        holder.itemView.setOnClickListener(new DayClickListener(this, position));
    }

    public void onDayClick(final int position, View view) {
        HistoryItem item = new HistoryItem();
        // The month string is a zero-based page position, so "0" becomes month 1 in the title.
        int month = Integer.parseInt(this.month) + 1;
        item.setTitle(month + "");
        item.setDescription(position + 1 + "");
        RxBus.getInstance().post(item);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindDayViewHolder((DayViewHolder) holder, position);
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        public TextView dayText;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day_text);
        }
    }
}
