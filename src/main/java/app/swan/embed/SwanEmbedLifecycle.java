package app.swan.embed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.baidu.baike.R;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.apps.embed.SwanFrameContainerType;

import app.dialog.SwanAlertDialog;
import app.embed.page.manager.ComponentHolder;
import app.embed.page.manager.EmbedPageManager;
import app.frame.ActivityListener;
import app.frame.AdResult;
import app.frame.SwanFrameProvider;
import app.permission.PermissionRequester;
import app.runtime.EventNames;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import app.swan.embed.lifecycle.EmbedLifecycle;
import app.view.LoadingView;
import g.c.f0.download.DownloadResources;
import platform.core.apps.runtime.config.FrameConfig;

/**
 * The frame of the app shown in an embedded view (one per process, held by SwanAppEmbedManager):
 * on create its frame provider takes the launch into the runtime and becomes the runtime's frame in
 * the host's Activity; the provider follows the view's lifecycle and lets go of the runtime when
 * destroyed. Its page stack is the embedded page manager's (one stack per embedded view).
 */
public class SwanEmbedLifecycle implements EmbedLifecycle, ActivityListener {

    private Activity activity;
    private FrameConfig frameConfig;
    private final ComponentHolder pageManager = new EmbedPageManager();
    private SwanFrameProvider frameProvider;
    private boolean background;
    private boolean destroyed;

    public void setFrameConfig(FrameConfig frameConfig) {
        this.frameConfig = frameConfig;
    }

    public FrameConfig getFrameConfig() {
        return frameConfig;
    }

    /**
     * @return the page stack of the embedded app
     */
    public ComponentHolder getPageManager() {
        return pageManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity activity) {
        this.activity = activity;
        destroyed = false;
        frameProvider = new SwanFrameProvider(this, activity);
        frameProvider.attachToRuntime();
        frameProvider.updateSwanApp(savedInstanceState, false, SwanAppRuntime.UPDATE_TAG_ON_CREATE);
        // The embedded app's package is the host's, installed ahead of the launch: nothing is left
        // to maintain, and the frame is built for the app now.
        SwanAppController.getInstance().dispatchEvent(EventNames.PKG_MAINTAIN_FINISH);
    }

    /**
     * @return the provider of the app's frame, null before the first launch
     */
    public SwanFrameProvider getFrameProvider() {
        return frameProvider;
    }

    @Override
    public void onAppLaunch(String appId, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        background = false;
        if (frameProvider != null) {
            frameProvider.onStart();
        }
    }

    @Override
    public void onResume() {
        background = false;
        if (frameProvider != null) {
            frameProvider.onResume();
        }
    }

    @Override
    public void onPause() {
        if (frameProvider != null) {
            frameProvider.onPause();
        }
    }

    @Override
    public void onStop() {
        background = true;
        if (frameProvider != null) {
            frameProvider.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        background = true;
        if (frameProvider != null) {
            frameProvider.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (frameProvider != null) {
            frameProvider.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressed() {
        return frameProvider != null && frameProvider.onBackPressed(0);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return frameProvider != null && frameProvider.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return frameProvider != null && frameProvider.onKeyDown(keyCode, event);
    }

    @Override
    public void onTrimMemory(int level) {
        if (frameProvider != null) {
            frameProvider.onTrimMemory(level);
        }
    }

    @NonNull
    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        return frameProvider.getResultDispatcher();
    }

    @Override
    public LoadingView getLoadingView() {
        return frameProvider == null ? null : frameProvider.getLoadingView();
    }

    @Override
    public AdResult getFrame() {
        return frameProvider == null ? null : frameProvider.getFrameDelegate();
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
     * The runtime did not get ready after its retry: the launch-failure dialog shows over the
     * host's screen, and its button leaves the app.
     */
    @Override
    public void onLaunchFailed() {
        new SwanAlertDialog.Builder(activity)
                .setMessageResId(DownloadResources.StringIds.swan_launch_failed_default_dialog_msg)
                .setPositiveButton(R.string.aiapps_confirm, (dialog, which) -> exit()).create();
    }

    /**
     * Closing the frame finishes the embedded view it shows in.
     */
    @Override
    public void finish(boolean animate, int result) {
        SwanAppEmbedManager.getInstance().releaseView();
    }
}
