package app.frame;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.apps.embed.SwanFrameContainerType;

import app.runtime.SwanAppController;

import app.embed.page.manager.ComponentHolder;

/** The frame of a test: an activity frame in the foreground whose page is ready. */
public class ShownFrame implements ActivityListener {
    private ActivityResultDispatcher resultDispatcher;

    /** The runtime's Activity starts for a result, as a frame's own Activity does; the test hands the result to dispatch. */
    @Override public synchronized ActivityResultDispatcher getResultDispatcher() {
        if (resultDispatcher == null) {
            resultDispatcher = new ActivityResultDispatcher(SwanAppController.getInstance().getActivity(), 1);
        }
        return resultDispatcher;
    }
    @Override public SwanFrameContainerType getFrameContainerType() { return SwanFrameContainerType.ACTIVITY; }
    @Override public int getFrameType() { return 0; }
    @Override public boolean isFinishing() { return false; }
    @Override public boolean isDestroyed() { return false; }
    @Override public boolean isBackground() { return false; }
    @Override public boolean isPageReady() { return true; }
    @Override public boolean isPageClosing() { return false; }
    @Override public boolean isPageDestroyed() { return false; }
    @Override public ComponentHolder getComponentHolder() { return null; }
    @Override public void finish(boolean animate, int result) { }
}
