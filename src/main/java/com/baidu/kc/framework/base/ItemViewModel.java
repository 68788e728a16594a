package com.baidu.kc.framework.base;

import androidx.annotation.NonNull;

/**
 * The view model of one list item; it reaches its page through the page's view model.
 */
public class ItemViewModel<VM extends BaseViewModel> {
    public VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
