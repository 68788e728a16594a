package com.baidu.baike.activity;

import com.baidu.baike.app.BaiKeApplication;
import com.baidu.baike.app.BaiKePreference;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import app.sp.SpHelper;

/**
 * What the start's tests share: SpHelper and the MMKV stand-in keep their store in statics, so
 * each test opens its own Application's store, as a new process would; and the agreement accepted
 * as on the splash screen, for the screens that come after it.
 */
final class AppStart {
    private AppStart() {
    }

    static void freshStore() {
        closeStore();
        SpHelper.init(RuntimeEnvironment.getApplication());
    }

    static void closeStore() {
        SpHelper.instance = null;
        MMKV.onExit();
    }

    static void acceptAgreement() {
        SpHelper.getInstance().putBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT, true);
        ((BaiKeApplication) RuntimeEnvironment.getApplication()).initBootstrap();
    }
}
