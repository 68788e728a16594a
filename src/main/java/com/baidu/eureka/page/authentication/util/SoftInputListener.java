/*
 * Keyboard callback bound to one KsContainerActivity; when the keyboard shows, it forwards
 * onSoftInputShow to the fragment held in the activity's hostRef.
 */
package com.baidu.eureka.page.authentication.util;

import com.baidu.kc.framework.base.BaseFragment;

import app.auth.util.KeyboardHeightHelper;

public class SoftInputListener implements KeyboardHeightHelper.KeyboardCallback {

    private final KsContainerActivity activity;

    public SoftInputListener(KsContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        // Does nothing when hostRef is null or its referent is not a BaseFragment, which includes
        // a weak reference that has already been cleared.
        if (KsContainerActivity.getHostRef(activity) != null && (KsContainerActivity.getHostRefForCheck(activity).get() instanceof BaseFragment)) {
            ((BaseFragment) (KsContainerActivity.getHostRefForCast(activity).get())).onSoftInputShow();
        }
    }

}
