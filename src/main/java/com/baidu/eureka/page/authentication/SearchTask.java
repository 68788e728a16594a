package com.baidu.eureka.page.authentication;

import app.common.callback.Callback2;

public class SearchTask implements Callback2 {

    private final AuthSearchViewModel viewModel;

    public SearchTask(AuthSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Running the bound command closes the page through the view model.
        viewModel.finish();
    }
}
