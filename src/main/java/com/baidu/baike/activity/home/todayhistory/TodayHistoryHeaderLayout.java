package com.baidu.baike.activity.home.todayhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.baidu.baike.R;
import com.baidu.kc.network.FieldInfo;

import app.databinding.TodayHistoryHeaderBinding;
import app.globals.AppGlobals;

/**
 * The header of a day's today-in-history page: the day's picture.
 */
public class TodayHistoryHeaderLayout extends FrameLayout {
    private final TodayHistoryHeaderViewModel viewModel = new TodayHistoryHeaderViewModel(AppGlobals.application);
    private final TodayHistoryHeaderBinding binding;

    public TodayHistoryHeaderLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_today_history_header, this, true);
        binding.setViewModel(viewModel);
    }

    public void setHistory(FieldInfo fieldInfo) {
        viewModel.titleField.set(fieldInfo == null ? null : fieldInfo.pic_calendar);
        binding.executePendingBindings();
    }
}
