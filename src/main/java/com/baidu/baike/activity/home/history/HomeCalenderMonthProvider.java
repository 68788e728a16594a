/*
 * Renders one entry of the horizontal month row from a map holding a month number and a status.
 * The screen width passed to the constructor fixes each entry's width. Each bind sets the label, a
 * click handler carrying the month number, and the selected or normal style. The activity
 * registers an OnMonthClickListener and updates the statuses, and this provider only reads them.
 */
package com.baidu.baike.activity.home.history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import app.ui.recycler.ItemProvider;
import app.cache.ViewUtils;

import java.util.Map;

/**
 * 月份item绘制
 **/
public class HomeCalenderMonthProvider extends ItemProvider {
    /**
     * Full screen width in pixels; each entry takes a third of it.
     */
    private int screenWidth;
    OnMonthClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                     @NonNull Object item) {
        bindMonth((CalenderHolder) holder, (Map<String, Integer>) item);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup group) {
        return createMonthHolder(inflater, group);
    }

    public HomeCalenderMonthProvider(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * item 点击接口
     */
    public interface OnMonthClickListener {
        /**
         * item点击事件
         *
         * @param view     点击的控件
         * @param position item position
         */
        void onItemClick(View view, int position);
    }

    public void setListener(OnMonthClickListener listener) {
        this.listener = listener;
    }
    @NonNull
    protected CalenderHolder createMonthHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup group) {
        return new CalenderHolder(inflater.inflate(R.layout.item_home_calender_month, group,
                false));
    }

    /**
     * 绘制月份
     *
     * @param holder month holder
     * @param data   月份数据
     */
    protected void bindMonth(@NonNull CalenderHolder holder,
                             @NonNull Map<String, Integer> data) {
        // The month is unboxed, so each map must carry both the month key and the status key.
        int month = data.get(HomeCalenderActivity.EXTRA_MONTH_DATA);
        // Each entry is a third of the screen wide, so three months fit at once; for example, 1080
        // pixels gives 360-pixel entries. The width is set again on every bind.
        holder.itemView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.itemView.setOnClickListener(new MonthItemClickListener(this, month));
        // The label is the number followed by the month string resource.
        holder.textMonth.setText(month + holder.itemView.getContext().getResources()
                .getString(R.string.month));
        // Normal entries get 24sp text in the normal color with no drawables. Any other status
        // gets 28sp text in the month color, with a marker drawable under the text and 5dp of
        // padding. Both branches reset size, color and drawables because holders are reused across
        // months.
        if (data.get(HomeCalenderActivity.EXTRA_MONTH_STATUS) == HomeCalenderActivity
                .STATUS_NORMAL) {
            holder.textMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            holder.textMonth.setTextColor(
                    holder.itemView.getContext().getResources().getColor(R.color.month_text_normal_color));
            holder.textMonth.setCompoundDrawables(null, null, null, null);
        } else {
            holder.textMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            holder.textMonth.setTextColor(
                    holder.itemView.getContext().getResources().getColor(R.color.month_color));
            holder.textMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, null, holder.itemView
                            .getContext().getResources()
                            .getDrawable(R.drawable.point_home_calender_month));
            holder.textMonth
                    .setCompoundDrawablePadding(ViewUtils.dpToPx(5));
        }
    }

    /**
     * 月份 holder
     */
    static class CalenderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_month)
        TextView textMonth;

        public CalenderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
