package com.baidu.baike.common.activity;

/**
 * The base of the older version's panels (the video maker's tabs): a page with no title bar
 * whose layout is getLayoutResId.
 */
public abstract class BasePanel extends BaseFragment {

    protected abstract int getLayoutResId();

    @Override
    protected int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }
}
