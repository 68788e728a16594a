/*
 * Renders one cell of the calendar's day grid from a map item holding a day number and a status.
 * Holders are inflated from the day layout. Each bind sets the text, attaches a click handler
 * built from this provider and the day number, and styles the cell as selected or normal. The
 * activity supplies the OnDayClickListener through setListener and keeps the statuses up to date.
 */
package com.baidu.baike.activity.home.history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import app.ui.recycler.ItemProvider;

import java.util.Map;

public class HomeCalenderDayProvider extends ItemProvider {
    OnDayClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                     @NonNull Object item) {
        bindDay((DayHolder) holder, (Map<String, Integer>) item);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup group) {
        return createDayHolder(inflater, group);
    }

    /**
     * 定义item 点击接口
     */
    public interface OnDayClickListener {
        /**
         * item点击事件
         *
         * @param view
         * @param position
         */
        void onItemClick(View view, int position);
    }

    public void setListener(OnDayClickListener listener) {
        this.listener = listener;
    }
    @NonNull
    protected DayHolder createDayHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup group) {
        return new DayHolder(inflater.inflate(R.layout.item_home_calender_day, group, false));
    }

    /**
     * 绘制天数item内容
     *
     * @param holder 控件
     * @param data   数据
     */
    protected void bindDay(@NonNull DayHolder holder,
                           @NonNull Map<String, Integer> data) {
        // Values are unboxed, so each map must contain both the day key and the status key.
        int day = data.get(HomeCalenderActivity.EXTRA_DAY_DATA);
        //点击 day item 事件处理
        holder.itemView.setOnClickListener(new DayItemClickListener(this, day));
        holder.textDay.setText("" + day);
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // previous day's look; any status other than normal counts as selected.
        if (data.get(HomeCalenderActivity.EXTRA_DAY_STATUS) == HomeCalenderActivity
                .STATUS_NORMAL) {
            holder.textDay.setBackground(null);
            holder.textDay.setTextColor(holder.itemView.getContext().getResources()
                    .getColor(R.color.month_text_normal_color));
        } else {
            holder.textDay.setBackground(holder.itemView.getContext().getResources()
                    .getDrawable(R.drawable.point_home_calender_month));
            holder.textDay.setTextColor(holder.itemView.getContext().getResources().getColor(R.color
                    .white));
        }
    }

    /**
     * 天数item holder
     */
    static class DayHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_day)
        TextView textDay;

        public DayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
