package com.baidu.kc.framework.bus.event;

import android.os.Looper;

import app.livedata.SingleLiveEvent;

/**
 * A one-shot UI event of a view model, sent with its value. The recorder sends from its own
 * threads, so a value sent off the main thread is posted to it.
 */
public class UIEvent<T> extends SingleLiveEvent<T> {

    public void send(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
