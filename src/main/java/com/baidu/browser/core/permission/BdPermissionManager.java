/*
 * Keeps one shared registry that maps integer request codes to a_2.a_3 callbacks, created once in
 * the static initializer and reached through getInstance. Callers register with
 * addPermissionCallback, look up with getPermissionCallback and drop with
 * removePermissionCallback. All three lock the class object, so calls made through them on the
 * plain HashMap do not overlap. Registering a code that already has a callback replaces the old
 * one.
 */
package com.baidu.browser.core.permission;

import com.baidu.h.a.a_2;

import java.util.HashMap;
import java.util.Map;

public class BdPermissionManager {

    public static BdPermissionManager INSTANCE;

    /**
     * Permission callbacks of the app, keyed by request code
     */
    public Map<Integer, a_2.a_3> mCallbacks;
    
    static {
    	INSTANCE = new BdPermissionManager();
    }

    private BdPermissionManager() {
        mCallbacks = new HashMap<Integer, a_2.a_3>();
    }

    public static BdPermissionManager getInstance() {
        return INSTANCE;
    }

    public void addPermissionCallback(int requestCode, a_2.a_3 callback) {
        if (mCallbacks == null) {
            return;
        }
        // Locks the class object rather than the instance, the same lock the lookup and removal
        // methods take.
        synchronized (BdPermissionManager.class) {
            if (mCallbacks.containsKey(requestCode)) {
                mCallbacks.remove(requestCode);
            }
            mCallbacks.put(requestCode, callback);
        }
    }

    public void removePermissionCallback(int requestCode) {
        synchronized (BdPermissionManager.class) {
            if (mCallbacks != null && mCallbacks.containsKey(requestCode)) {
                mCallbacks.remove(requestCode);
            }
        }
    }

    public a_2.a_3 getPermissionCallback(int requestCode) {
        synchronized (BdPermissionManager.class) {
            if (mCallbacks != null && mCallbacks.containsKey(requestCode)) {
                // Returns null when no callback is registered for the code.
                return mCallbacks.get(requestCode);
            }
            return null;
        }
    }
}
