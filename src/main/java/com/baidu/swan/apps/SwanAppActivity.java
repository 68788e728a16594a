package com.baidu.swan.apps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;

import app.api.lock.LockScreenHelper;
import app.home.launch.PublishFormHelper;
import app.runtime.retry.LiteRuntime;
import app.service.lifecycle.LifecycleDispatcher;
import swan.framework.component.SwanAppComponent;

/**
 * The full-screen Activity a mini-app runs in (the half-screen one is SwanAppHalfScreenActivity):
 * a launch's app shows in the embedded view that the half screen holds, over the whole window (the
 * page draws under the status bar, as in the half screen), and the Activity finishes when the app
 * exits.
 */
public class SwanAppActivity extends Activity implements SwanAppComponent {

    public SwanAppEmbedView embedView;

    /**
     * @return the process slot this Activity runs in
     */
    public com.baidu.swan.apps.process.SwanAppProcessInfo f0() {
        return com.baidu.swan.apps.process.SwanAppProcessInfo.current();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LiteRuntime.shared.handleIntent(intent);
        embedView = new SwanAppEmbedView(this);
        setContentView(embedView);
        PublishFormHelper.onContentSet(this);
        embedView.setEmbedCallback(new LifecycleDispatcher() {
            @Override
            public void onAppExit(SwanAppLifecycleEvent event) {
                finish();
            }
        });
        if (intent.getExtras() != null) {
            LockScreenHelper.applyShowWhenLocked(this, intent.getExtras());
        }
        embedView.onCreate(intent.getExtras(), this);
    }

    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        return embedView.getResultDispatcher();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!embedView.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!embedView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return embedView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        embedView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        embedView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        embedView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        embedView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        embedView.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        embedView.onTrimMemory(level);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        embedView.onDestroy();
    }
}
