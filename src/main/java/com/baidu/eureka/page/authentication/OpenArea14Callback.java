/*
 * Binding action that opens OverseasAuthFragment by canonical class name through the view model,
 * passing a Bundle whose "area" int is 14; AuthAreaViewModel builds one for area14Command.
 */
package com.baidu.eureka.page.authentication;

import android.os.Bundle;

import com.baidu.kc.framework.binding.command.BindingAction;
import app.account2.OverseasAuthFragment;

public class OpenArea14Callback implements BindingAction {
    public final AuthAreaViewModel viewModel;

    public OpenArea14Callback(AuthAreaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle data = new Bundle();
        data.putInt("area", 14);
        this.viewModel.startFragment(OverseasAuthFragment.class.getCanonicalName(), data);
    }
}
