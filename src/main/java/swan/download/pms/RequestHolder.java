/*
 * Pairs the package info to act on with an optional result listener. The listener starts null, and
 * both fields can be reassigned later.
 */
package swan.download.pms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import swan.pms.model.ActionResult;
import swan.pms.model.PmsBaseInfo;

public final class RequestHolder {
    @NonNull
    public PmsBaseInfo request;
    @Nullable
    public ActionResult listener;

    public RequestHolder(@NonNull PmsBaseInfo request) {
        this.request = request;
    }
}
