/*
 * Binding action that finishes the view model it was given when invoked; AuthSearchViewModel uses
 * it as retryTask.
 */
package com.baidu.eureka.page.authentication;

import com.baidu.kc.framework.binding.command.BindingAction;

public class SearchTask implements BindingAction {

    private final AuthSearchViewModel viewModel;

    public SearchTask(AuthSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
