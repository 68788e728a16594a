package app.swan.embed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.apps.embed.SwanFrameContainerType;

import app.embed.page.manager.ComponentHolder;
import app.frame.ActivityListener;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import app.swan.embed.lifecycle.EmbedLifecycle;
import platform.core.apps.runtime.config.FrameConfig;

/**
 * The frame of the app shown in an embedded view (one per process, held by SwanAppEmbedManager):
 * on create it takes the launch into the runtime and becomes the runtime's frame in the host's
 * Activity; it follows the view's lifecycle and lets go of the runtime when destroyed. Its page
 * stack is the embedded page manager's, none until that is there.
 */
public class SwanEmbedLifecycle implements EmbedLifecycle, ActivityListener {

    public static final int REQUEST_BASE = 1;

    private Activity activity;
    private FrameConfig frameConfig;
    private ComponentHolder pageManager;
    private ActivityResultDispatcher resultDispatcher;
    private boolean background;
    private boolean destroyed;

    public void setFrameConfig(FrameConfig frameConfig) {
        this.frameConfig = frameConfig;
    }

    public FrameConfig getFrameConfig() {
        return frameConfig;
    }

    /**
     * @return the page stack of the embedded app, null while it has none
     */
    public ComponentHolder getPageManager() {
        return pageManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity activity) {
        this.activity = activity;
        destroyed = false;
        SwanAppController runtime = SwanAppController.getInstance();
        runtime.attachActivity(activity);
        runtime.addEventListener((ActivityListener) this);
        runtime.restoreState(savedInstanceState, SwanAppRuntime.UPDATE_TAG_ON_CREATE);
    }

    @Override
    public void onAppLaunch(String appId, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        background = false;
    }

    @Override
    public void onResume() {
        background = false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        background = true;
    }

    @Override
    public void onDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        background = true;
        SwanAppController runtime = SwanAppController.getInstance();
        if (runtime.getCallback() == this) {
            runtime.removeCallback((ActivityListener) this);
            runtime.detachActivity(activity);
            runtime.clear();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return getResultDispatcher().dispatch(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @NonNull
    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        if (resultDispatcher == null) {
            resultDispatcher = new ActivityResultDispatcher(activity, REQUEST_BASE);
        }
        return resultDispatcher;
    }

    /* The frame as the runtime sees it */

    @Override
    public SwanFrameContainerType getFrameContainerType() {
        return SwanFrameContainerType.EMBED_VIEW;
    }

    @Override
    public int getFrameType() {
        return SwanApp.get().getFrameType();
    }

    @Override
    public boolean isFinishing() {
        return destroyed || activity == null || activity.isFinishing();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean isBackground() {
        return background;
    }

    @Override
    public boolean isPageReady() {
        return !destroyed && SwanApp.get().isAvailable();
    }

    @Override
    public boolean isPageClosing() {
        return isFinishing();
    }

    @Override
    public boolean isPageDestroyed() {
        return destroyed;
    }

    @Override
    public ComponentHolder getComponentHolder() {
        return pageManager;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public EmbedLifecycle getEmbedHolder() {
        return this;
    }

    /**
     * Closing the frame finishes the embedded view it shows in.
     */
    @Override
    public void finish(boolean animate, int result) {
        SwanAppEmbedManager.getInstance().releaseView();
    }
}
