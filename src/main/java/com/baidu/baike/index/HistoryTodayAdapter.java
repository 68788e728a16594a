package com.baidu.baike.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.index.model.HistoryTodayItem;

import java.util.List;

/**
 * The rows of a day in history: each event's year, title and line.
 */
class HistoryTodayAdapter extends BaseAdapter {
    private final Context context;
    private final List<HistoryTodayItem> items;

    HistoryTodayAdapter(Context context, List<HistoryTodayItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HistoryTodayItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_history_today, parent, false);
        HistoryTodayItem item = items.get(position);
        ((TextView) row.findViewById(R.id.history_today_year)).setText(item.year);
        ((TextView) row.findViewById(R.id.history_today_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.history_today_desc)).setText(item.desc);
        return row;
    }
}
