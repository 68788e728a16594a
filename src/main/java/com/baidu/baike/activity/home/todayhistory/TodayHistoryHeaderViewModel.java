package com.baidu.baike.activity.home.todayhistory;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.baidu.baike.R;
import com.baidu.eureka.page.detail.ImgDetailActivity;
import com.baidu.kc.framework.base.BaseModel;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.framework.binding.command.BindingCommand;

import java.util.ArrayList;

import app.todayhistory.observer.HeaderRefreshAction;

/**
 * The picture of a day at the top of its today-in-history page; a tap shows it full screen.
 */
public class TodayHistoryHeaderViewModel extends BaseViewModel<BaseModel> {
    /** The picture's address. */
    public ObservableField<String> titleField = new ObservableField<>();
    public int placeholderRes = R.drawable.bg_today_history_placeholder;
    public BindingCommand clickCommand = new BindingCommand<>(new HeaderRefreshAction(this));

    public TodayHistoryHeaderViewModel(@NonNull Application application) {
        super(application);
    }

    /** Shows the picture full screen. */
    public void refresh() {
        String picture = titleField.get();
        if (TextUtils.isEmpty(picture)) {
            return;
        }
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(picture);
        ImgDetailActivity.startWithUrls(getApplication(), pictures, 0);
    }
}
