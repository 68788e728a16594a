package app.swan.bridge;

import android.content.Context;

import app.swan.core.main.delegate.event.RouteEvent;
import app.route.RouteRequest;
import app.runtime.SwanApp;

import app.swan.core.main.action.ActionCallback;
import app.swan.core.main.action.type.AudioAction;
import app.swan.core.main.action.type.FileAction;
import app.swan.core.main.action.type.MediaAction;
import app.swan.core.main.action.type.ShareAction;
import app.swan.core.main.action.type.StorageAction;
import app.swan.core.main.action.type.VideoAction;

/**
 * Entry points for typed actions. Each dispatch and file method takes the calling Context, an
 * ActionCallback and the owning SwanApp, and returns a boolean to its caller.
 */
public interface ActionDispatcher {
    boolean isReady();
    void onRouteEvent(RouteEvent event);
    boolean dispatchAudio(Context context, AudioAction action, ActionCallback callback, SwanApp app);
    boolean dispatchVideo(Context context, VideoAction action, ActionCallback callback, SwanApp app);
    boolean dispatchFile(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean dispatchMedia(Context context, MediaAction action, ActionCallback callback, SwanApp app);
    boolean dispatchStorage(Context context, StorageAction action, ActionCallback callback, SwanApp app);
    boolean dispatchShare(Context context, ShareAction action, ActionCallback callback, SwanApp app);
    boolean dispatchActionContext(Context context, RouteRequest request, ActionCallback callback, SwanApp app);
    void onRouteEventAlt(RouteEvent event);
    void releaseRoute(RouteEvent event);
    /**
     * All six file methods take the same FileAction type, so the action does not select the
     * operation; the caller picks it by choosing the method.
     */
    boolean handleFileMove(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileCopy(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileList(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileRead(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileWrite(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileRemove(Context context, FileAction action, ActionCallback callback, SwanApp app);
}
