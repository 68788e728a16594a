package com.baidu.eureka.page.authentication;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.ToolbarViewModel;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.livedata.SingleLiveEvent;

/**
 * Four commands each open OverseasAuthFragment with a different "area" argument, and both toolbar
 * actions clear the holder's pending event.
 */
public class AuthAreaViewModel extends ToolbarViewModel {
    public class Holder {
        public SingleLiveEvent<Object> cache;

        public Holder() {
            cache = new SingleLiveEvent<>();
        }
    }

    public BindingCommand area12Command;
    public BindingCommand area13Command;
    public BindingCommand area14Command;
    public BindingCommand area15Command;
    public Holder holder = new Holder();

    public AuthAreaViewModel(@NonNull Application application) {
        super(application);
        area12Command = new BindingCommand(new OpenArea12Callback(this));
        area13Command = new BindingCommand(new OpenArea13Callback(this));
        area14Command = new BindingCommand(new OpenArea14Callback(this));
        area15Command = new BindingCommand(new OpenArea15Callback(this));
    }

    /**
     * The primary toolbar action clears the cached single-shot event.
     */
    @Override
    public void onToolbarAction() {
        this.holder.cache.clear();
    }

    @Override
    public void onToolbarSecondaryAction() {
        // Delegates, so both toolbar buttons behave the same.
        onToolbarAction();
    }

    public void chooseIdentity() {
        setTitleText("选择你的身份");
    }
}
