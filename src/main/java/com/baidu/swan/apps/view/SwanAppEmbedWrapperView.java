package com.baidu.swan.apps.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;

import app.sdk.swan.main.embed.config.RuntimeConfig;

/**
 * A container around the embedded mini-app view (its child swan_app_embed_view, set by the
 * subclass once bound): it launches the app in it and hands it its host's lifecycle, results and
 * keys.
 */
public abstract class SwanAppEmbedWrapperView extends FrameLayout {

    public SwanAppEmbedView embedView;
    public RuntimeConfig runtimeConfig;

    public SwanAppEmbedWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs the app of the launch bundle (the host's intent extras) in the embedded view.
     */
    public void handleExtras(Bundle extras, Activity activity) {
        if (embedView != null) {
            embedView.onCreate(extras, activity);
        }
    }

    /**
     * Opens the app link in the embedded view.
     */
    public void launch(String appUrl, Activity activity) {
        if (embedView != null) {
            embedView.onAppLaunch(appUrl, activity);
        }
    }

    /**
     * Tells the embedded view's listener that the container changed (onHalfScreen, ...).
     */
    public void notifyEmbedEvent(String event) {
        if (embedView != null && embedView.getEmbedCallback() != null) {
            embedView.getEmbedCallback().dispatch(new SwanAppLifecycleEvent(embedView.getLaunchAppId(), event));
        }
    }

    public ActivityResultDispatcher getResultDispatcher() {
        return embedView != null ? embedView.getResultDispatcher() : null;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return embedView != null && embedView.handleActivityResult(requestCode, resultCode, data);
    }

    public boolean onBackPressed() {
        return embedView != null && embedView.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return embedView != null && embedView.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (embedView != null) {
            embedView.onConfigurationChanged(newConfig);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (embedView != null) {
            embedView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onStart() {
        if (embedView != null) {
            embedView.onStart();
        }
    }

    public void onResume() {
        if (embedView != null) {
            embedView.onResume();
        }
    }

    public void onPause() {
        if (embedView != null) {
            embedView.onPause();
        }
    }

    public void onStop() {
        if (embedView != null) {
            embedView.onStop();
        }
    }

    public void onTrimMemory(int level) {
        if (embedView != null) {
            embedView.onTrimMemory(level);
        }
    }

    public void onDestroy() {
        if (embedView != null) {
            embedView.onDestroy();
        }
    }
}
