/*
 * Declares the entry points that carry typed actions (audio, video, file, media, storage, share)
 * and route requests to a handler, plus a readiness check and three hooks that take a RouteEvent.
 * Each dispatch method takes the context, the action, a callback and the running SwanApp, and
 * returns a boolean. Six further file methods split FileAction handling into move, copy, list,
 * read, write and remove. The nested Holder implements the interface with one shared instance
 * whose methods all return false or do nothing, so a caller holding it sees no action accepted.
 */
package app.swan.bridge;

import android.content.Context;

import app.host.component.RouteEvent;
import app.route.RouteRequest;
import app.runtime.SwanApp;

import app.swan.core.main.action.ActionCallback;
import app.swan.core.main.action.type.AudioAction;
import app.swan.core.main.action.type.FileAction;
import app.swan.core.main.action.type.MediaAction;
import app.swan.core.main.action.type.ShareAction;
import app.swan.core.main.action.type.StorageAction;
import app.swan.core.main.action.type.VideoAction;

public interface ActionDispatcher {
    boolean isReady();
    void onRouteEvent(RouteEvent event);
    /**
     * The boolean is the only answer the caller gets back at once. Holder returns false for every
     * dispatch and never touches the callback, so nothing is ever delivered through it.
     */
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
     * These six share the dispatchFile signature, so a single FileAction type carries the
     * arguments for every file operation.
     */
    boolean handleFileMove(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileCopy(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileList(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileRead(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileWrite(Context context, FileAction action, ActionCallback callback, SwanApp app);
    boolean handleFileRemove(Context context, FileAction action, ActionCallback callback, SwanApp app);

    /**
     * The host's dispatcher: this host runs no typed actions, so it is never ready and handles none.
     */
    class Holder implements ActionDispatcher {
        /**
         * Created eagerly when Holder is loaded; it holds no state, so one instance serves all
         * callers.
         */
        private static final Holder INSTANCE = new Holder();

        /**
         * Returns the same INSTANCE on each call, typed as the interface so callers don't depend
         * on Holder itself.
         */
        public static ActionDispatcher getInstance() {
            return INSTANCE;
        }

        public boolean isReady() { return false; }
        /**
         * All three route hooks here (this one, onRouteEventAlt and releaseRoute) ignore their
         * event and keep no route state.
         */
        public void onRouteEvent(RouteEvent event) { }
        public boolean dispatchAudio(Context context, AudioAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean dispatchVideo(Context context, VideoAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean dispatchFile(Context context, FileAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean dispatchMedia(Context context, MediaAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean dispatchStorage(Context context, StorageAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean dispatchShare(Context context, ShareAction action, ActionCallback callback, SwanApp app) { return false; }
        /**
         * Takes a RouteRequest rather than a typed action, yet it too returns false.
         */
        public boolean dispatchActionContext(Context context, RouteRequest request, ActionCallback callback, SwanApp app) { return false; }
        public void onRouteEventAlt(RouteEvent event) { }
        public void releaseRoute(RouteEvent event) { }
        public boolean handleFileMove(Context context, FileAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean handleFileCopy(Context context, FileAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean handleFileList(Context context, FileAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean handleFileRead(Context context, FileAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean handleFileWrite(Context context, FileAction action, ActionCallback callback, SwanApp app) { return false; }
        public boolean handleFileRemove(Context context, FileAction action, ActionCallback callback, SwanApp app) { return false; }
    }
}
