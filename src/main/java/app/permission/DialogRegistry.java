/*
 * Keeps one process-wide map from integer dialog ids to PermissionCallback objects, reached
 * through the static instance. Lookup and removal lock on the class object, and so does the write
 * in putDialog, so callers on different threads share one map. Storing an id a second time
 * replaces the earlier callback.
 */
package app.permission;

import app.permission.helper.PermissionHelper.PermissionCallback;

import java.util.HashMap;
import java.util.Map;

public class DialogRegistry {
    public static DialogRegistry instance = new DialogRegistry();

    public static DialogRegistry getInstance() {
        return instance;
    }

    /**
     * Keys are boxed int ids, and getDialog returns null for an id that was never stored or was
     * already removed.
     */
    public Map<Integer, PermissionCallback> dialogs = new HashMap<>();

    public DialogRegistry() {
    }

    public void removeDialog(int dialogId) {
        synchronized (DialogRegistry.class) {
            if (dialogs == null) {
                return;
            }

            if (dialogs.containsKey(dialogId)) {
                dialogs.remove(dialogId);
            }
        }
    }

    /**
     * Any callback already stored under the same id is dropped first, so each id maps to at most
     * one callback.
     */
    public void putDialog(int dialogId, PermissionCallback dialog) {
        if (dialogs == null) {
            return;
        }

        synchronized (DialogRegistry.class) {
            if (dialogs.containsKey(dialogId)) {
                dialogs.remove(dialogId);
            }

            dialogs.put(dialogId, dialog);
        }
    }

    public PermissionCallback getDialog(int dialogId) {
        synchronized (DialogRegistry.class) {
            if (dialogs == null) {
                return null;
            }

            if (dialogs.containsKey(dialogId)) {
                return dialogs.get(dialogId);
            }

            return null;
        }
    }
}
