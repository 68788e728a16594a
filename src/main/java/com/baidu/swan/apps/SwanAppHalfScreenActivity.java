/*
 * Hosts a half-screen view inside an Activity and passes it lifecycle, input, permission and
 * result events. onCreate records the process returned by getProcessInfo, rejects intents that
 * fail isInvalidIntent, inflates the layout, binds the SwanAppHalfScreenView, and hands it the
 * intent extras and a parsed runtime config. onNewIntent repeats the check and the extras handling
 * for a reused instance. Most other overrides either call the Activity default and then the view,
 * or let the view consume the event first. A HalfScreenCallback finishes the activity when the
 * view reports dismissal, and subclasses differ only in the process they report.
 */
package com.baidu.swan.apps;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.view.SwanAppHalfScreenView;

import app.swan.host.ui.HalfScreenHost;
import app.AppResources;
import app.sdk.swan.main.embed.config.RuntimeConfig;
import app.runtime.retry.LiteRuntime;
import app.database.helper.DbManager;
import app.game.factory.SwanServiceLocator;
import app.swan.core.apps.stat.mode.BooleanStatLogger;
import shared.core.apps.main.util.ClassroomItemActions;
import app.home.launch.PublishFormHelper;
import app.home.launch.ThreadUtils2;
import shared.core.support.platform.app.compat.OreoCompat;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import swan.framework.component.SwanAppComponent;

/**
 * 半屏页
 * */
public class SwanAppHalfScreenActivity extends Activity implements SwanAppComponent{

    public SwanAppHalfScreenView halfScreenView;

    /**
     * Created with this activity during field initialization and given to the view in onCreate, so
     * a dismissal reported by the view finishes this activity.
     */
    public HalfScreenHost.UiStateListener lifecycleCallback = new HalfScreenCallback(this);
    /**
     * Prefix used by isInvalidIntent. Subclass names such as
     * com.baidu.swan.apps.SwanAppHalfScreenActivity3 start with it, so intents aimed at any
     * variant pass.
     */
    public static String className = SwanAppHalfScreenActivity.class.getName();

    /**
     * wrong intent param
     * */
    private boolean isInvalidIntent(Intent intent){
        // Returns true, meaning the caller finishes, for a null intent, for one
        // ClassroomItemActions rejects, or for an explicit component whose class is outside this
        // activity family.
        if(intent == null){
            return true;
        }
        if(ClassroomItemActions.isInvalid(intent)){
            return true;
        }
        ComponentName component = intent.getComponent();

        // an intent without a component is accepted
        return component != null && !component.getClassName().startsWith(className);
    }

    public SwanAppHalfScreenView getHalfScreenView(){
        return halfScreenView;
    }

    /**
     * Each numbered subclass overrides this, and onCreate stores the result as the current process
     * before super.onCreate.
     */
    public SwanAppProcessInfo getProcessInfo(){
        return SwanAppProcessInfo.P0;
    }

    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        return halfScreenView.getResultDispatcher();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view gets the first chance at the result, and only results it leaves unhandled reach
        // the default Activity handling.
        if(halfScreenView.handleActivityResult(requestCode,resultCode,data)){
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the view does not consume back, the half screen is hidden instead of calling super,
        // so back never finishes the activity directly.
        if(halfScreenView.onBackPressed()){
            return;
        }
        halfScreenView.hideHalfScreen();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        halfScreenView.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        DbManager.getInstance();

        // Recorded before super.onCreate, so the process is set for the rest of creation.
        SwanAppProcessInfo.setCurrent(getProcessInfo());

        // The value from beforeCreate must be passed to afterCreate, which runs only after
        // super.onCreate.
        int active = ThreadUtils2.beforeCreate(this);

        super.onCreate(savedInstanceState);
        ThreadUtils2.afterCreate(this, active);

        Intent intent = getIntent();

        // A rejected intent stops creation here, before the layout is set or any view is bound.
        if(isInvalidIntent(intent)){
            finish();
            return;
        }

        LiteRuntime.shared.handleIntent(intent);

        // Applied only on API level 26 exactly, not on later levels.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            OreoCompat.apply(this);
        }

        setContentView(AppResources.LayoutRes2.swanapp_half_screen_activity);

        PublishFormHelper.onContentSet(this);

        Bundle extras = intent.getExtras();
        halfScreenView = findViewById(AppResources.IdRes2.swan_app_half_screen_container);
        halfScreenView.setLifecycleCallback(lifecycleCallback);
        halfScreenView.bindHost(this,findViewById(AppResources.IdRes2.swan_app_half_activity_mask));
        // Without extras no runtime config is set, but handleExtras still runs with the null
        // extras.
        if(extras != null){
            halfScreenView.setRuntimeConfig(RuntimeConfig.parse(extras.getString("runtimeConfig")));
        }
        halfScreenView.handleExtras(extras,this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is null when onCreate finished early on an invalid intent.
        if(halfScreenView != null){
            halfScreenView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the view consumes never reach the Activity's default handling.
        if(halfScreenView.onKeyDown(keyCode,event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance rechecks each new intent and finishes on failure, even with a view
        // already bound.
        if(isInvalidIntent(intent)){
            finish();
            return;
        }
        Bundle extras = intent.getExtras();
        if(extras != null){
            halfScreenView.setRuntimeConfig(RuntimeConfig.parse(extras.getString("runtimeConfig")));
        }
        halfScreenView.handleExtras(intent.getExtras(),this);
    }

    @Override
    public void onPause() {
        super.onPause();
        halfScreenView.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The night-mode state is logged and then applied to the view's cover once creation
        // completes.
        boolean enabled = SwanServiceLocator.getNightModeProvider().isNightMode();
        BooleanStatLogger.log(enabled);
        halfScreenView.updateCover(enabled,false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        halfScreenView.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        halfScreenView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        halfScreenView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        halfScreenView.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        halfScreenView.onTrimMemory(level);
    }
}
