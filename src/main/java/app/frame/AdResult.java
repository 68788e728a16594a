package app.frame;

import app.settings2.AppSettings;
import app.settings2.AppSettingsHolder;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.baidu.swan.apps.framework.FrameLifeState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.embed.page.manager.ComponentHolder;
import app.launch.model.info.LaunchInfo;
import app.model.frame.FrameInfo;
import app.page.fragment.PageContext;
import app.runtime.SwanApp;

/**
 * The frame of one running app in its container (an Activity or an embedded view): it follows the
 * container's lifecycle state, tells its listeners of each change and hands out the container's
 * page stack. The frame provider builds it through FrameFactory when an app comes into the runtime
 * and releases it when the app leaves.
 */
public class AdResult {

    public final String appId;
    private final ActivityListener container;
    private final SwanApp app;
    private final List<FrameEventListener> listeners = new CopyOnWriteArrayList<>();
    private FrameLifeState lifeState = FrameLifeState.INACTIVATED;
    private boolean created;
    private boolean detached;
    private boolean visible;

    public AdResult(ActivityListener container, SwanApp app) {
        this.container = container;
        this.app = app;
        this.appId = app.getAppId();
    }

    public FrameLifeState getStatus() {
        return lifeState;
    }

    public LaunchInfo getAppInfo() {
        return app.getLaunchInfo();
    }

    public ComponentHolder getComponentHolder() {
        return container.getComponentHolder();
    }

    public int getFrameType() {
        return app.getFrameType();
    }

    public FrameInfo getFrameInfo() {
        return new FrameInfo(appId, getFrameType());
    }

    /**
     * @return the host's settings the frame's actions check (whether they are enabled)
     */
    public AppSettings getSetting() {
        return AppSettingsHolder.getInstance();
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isDetached() {
        return detached;
    }

    /**
     * @return whether the frame was created and is not released
     */
    public boolean isReady() {
        return created && !detached;
    }

    public void setFrameListener(FrameEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeFrameListener(FrameEventListener listener) {
        listeners.remove(listener);
    }

    public void setLifeState(FrameLifeState state) {
        if (state == lifeState) {
            return;
        }
        lifeState = state;
        for (FrameEventListener listener : listeners) {
            listener.onLifeStateChanged(state);
        }
    }

    /**
     * The runtime updated the app: the frame takes the container's state and shows or hides.
     */
    public void updateState(FrameLifeState state, boolean visible) {
        created = true;
        this.visible = visible;
        setLifeState(state);
    }

    /**
     * Tells the listeners the current state again.
     */
    public void refresh() {
        for (FrameEventListener listener : listeners) {
            listener.onLifeStateChanged(lifeState);
        }
    }

    /**
     * The launch cover is gone: the frame's page is in sight, and the listeners are told the state
     * again.
     */
    public void onLoadingHidden() {
        visible = true;
        refresh();
    }

    public void attachView() {
        detached = false;
    }

    public void release() {
        detached = true;
        listeners.clear();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        refresh();
    }

    public void onTrimMemory(int level) {
    }

    /**
     * The page on top takes the back press first; else, when there is a page below it, the top
     * page leaves the stack.
     *
     * @return whether the back press was taken; a frame whose container is closing takes none
     */
    public boolean onBackPressed(int type) {
        ComponentHolder holder = getComponentHolder();
        PageContext top = holder == null || container.isFinishing() ? null : holder.getTopPage();
        if (top == null) {
            return false;
        }
        if (top.handleBackPressed()) {
            return true;
        }
        if (holder.getPageCount() > 1) {
            holder.beginTransaction().popPage().commit();
            return true;
        }
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && onBackPressed(0);
    }
}
