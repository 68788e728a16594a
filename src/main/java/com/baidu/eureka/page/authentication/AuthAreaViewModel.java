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
        /** Asks the page to confirm leaving the certification (its exit dialog). */
        public SingleLiveEvent<Object> exitEvent;

        public Holder() {
            exitEvent = new SingleLiveEvent<>();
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
     * The primary toolbar action sends the exit event (clear() sends it with no value).
     */
    @Override
    public void onToolbarAction() {
        this.holder.exitEvent.clear();
    }

    @Override
    public void onToolbarSecondaryAction() {
        // Delegates, so both toolbar buttons behave the same.
        onToolbarAction();
    }

    /** A back press asks, as the toolbar action does, before the certification is left. */
    @Override
    public void onBackPressed() {
        onToolbarAction();
    }

    /** The exit dialog's leave button. */
    public void confirmExit() {
        finish();
    }

    public void chooseIdentity() {
        setTitleText("选择你的身份");
    }
}
