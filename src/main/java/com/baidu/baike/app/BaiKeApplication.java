/*
 * Application class that starts shared SDKs early, gives each non-main process its own WebView
 * data directory and holds back app initialization until the agreement is accepted.
 * attachBaseContext runs first and calls the SDK, Swan, app and hotfix initializers in that order.
 * onCreate then sets the WebView suffix, registers lifecycle callbacks, runs initAgreement and
 * starts Fresco and the Swan runtime. handleObject forwards objects to the handler that
 * initBootstrap installs.
 */
package com.baidu.baike.app;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.baidu.kc.framework.app.BaseApplication;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.bootstrap.Bootstrap;
import app.bootstrap.BootstrapHandler;
import app.clipboard.BaikeAppInitializer;
import app.globals.AppGlobals;
import app.hotfix.HotfixManager;
import app.config4.AppInitializer;
import player.core.PlayerLog;
import app.sdk.config.SdkInitializer;
import app.sp.SpHelper;
import app.swan.init.SwanInit;
import app.storage.ProcessUtils;

public class BaiKeApplication extends BaseApplication {

    /**
     * Null until initBootstrap runs in the main process; handleObject checks for this.
     */
    public BootstrapHandler bootstrapHandler;

    public void initBootstrap() {
        // Unlike initAgreement, this calls initApp without checking the agreement flag.
        BaikeAppInitializer.initApp(this);

        if (ProcessUtils.isMainProcess(this)) {
            bootstrapHandler = Bootstrap.install(this);
            /*
             * 这里主要是初始化PlayerLog，便于调试
             */
            PlayerLog.init(getApplicationContext(), AppGlobals.isDebuggable);
        }

    }

    public void initAgreement() {
        // The initializer is always constructed, but initApp runs only once the stored agreement
        // flag is true, so a fresh install waits for acceptance.
        new BaikeAppInitializer(this);
        // 同意协议后再进行初始化
        if (SpHelper.getInstance().getBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT)) {
            BaikeAppInitializer.initApp(this);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkInitializer.init();
        SwanInit.Companion.initContext(this);
        AppInitializer.initAll(this);
        HotfixManager.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Create a data directory suffix that is unique for this process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 each process needs its own WebView data directory, so every non-main
            // process gets a suffix from its process name. This must happen before any WebView is
            // created in that process.
            if (!ProcessUtils.isMainProcess(this)) {
                String unique = ProcessUtils.getProcessName(this);
                WebView.setDataDirectorySuffix(unique);
            }
        }
        registerActivityLifecycleCallbacks(this);
        initAgreement();
        Fresco.initialize(this);
        // The mini-app host's start: its runtime opens the apps it launches.
        SwanInit.Companion.onCreate(this, true, ProcessUtils.isMainProcess(this));
        SwanInit.Companion.startDelayed();
    }

    @Override
    public void onApplicationInit() {

    }

    @Override
    public void handleObject(Object o) {
        if (bootstrapHandler != null) {
            bootstrapHandler.handle(o);
        }
    }
}
