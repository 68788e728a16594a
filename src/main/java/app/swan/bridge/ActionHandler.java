/*
 * Contract for carrying out an ActionRequest within a given Context, with nothing returned.
 */
package app.swan.bridge;

import android.content.Context;

import app.game.ActionRequest;

public interface ActionHandler {
    void performAction(Context context, ActionRequest request);
}
