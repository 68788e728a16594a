/*
 * Declares the one callback through which the host routes an entity action, named by class, to a
 * listener.
 */
package app.host.api;

import android.content.Context;

import app.core.action.listener.ActionListener;

public interface ActionRouter {
    void route(Context context, String entityId, String className, ActionListener listener);
}
