/*
 * Closes its screen when an RxBus event with key 9000 arrives, but only while registerRxBus has
 * run and removeRxBus has not yet run.
 */
package com.baidu.eureka.page.user.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.BaseViewModel;

import app.rxbus.RxBus;
import app.rxbus.Subscribe;

/**
 * 课程
 */
public class ClassroomViewModel extends BaseViewModel {

    public ClassroomViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        // Needed for @Subscribe methods to receive events; removeRxBus must undo it.
        RxBus.getInstance().register(this);
    }

    @Override
    public void removeRxBus() {
        // Pairs with registerRxBus so the bus stops calling videoPublish on this instance.
        RxBus.getInstance().unregister(this);
    }

    /**
     * 发布视频成功
     */
    @Subscribe(eventKey = 9000)
    public void videoPublish() {
       finish();
    }
}
