/*
 * Container activity that, after the base onCreate runs, registers a keyboard callback so its
 * hosted fragment hears when the soft keyboard appears. The static accessors expose the base
 * class's hostRef field to SoftInputListener.
 */
package com.baidu.eureka.page.authentication.util;

import android.os.Bundle;

import com.baidu.kc.framework.base.ContainerActivity;

import app.auth.util.KeyboardHeightHelper;

import java.lang.ref.WeakReference;

public class KsContainerActivity extends ContainerActivity {

    // Accessors used by SoftInputListener to reach the reference held by the base class
    public static WeakReference getHostRef(KsContainerActivity activity) {
        return activity.hostRef;
    }

    public static WeakReference getHostRefForCheck(KsContainerActivity activity) {
        return activity.hostRef;
    }

    public static WeakReference getHostRefForCast(KsContainerActivity activity) {
        return activity.hostRef;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base setup is finished before the callback is attached.
        KeyboardHeightHelper.attach(this, new SoftInputListener(this));
    }
}
