// Stand-in for the maker's Helios device-id SDK: its bridge service, which answers the ids that
// IdManager keeps ("stored_id", "session_id") by their action names; other actions fail.
package app.helios;

import android.os.Bundle;

import app.bridge3.BridgeService;

final class HeliosBridge extends BridgeService {
    private final IdManager ids;

    HeliosBridge(IdManager ids) {
        this.ids = ids;
    }

    @Override
    public void bindDelegate(Delegate delegate) {
    }

    @Override
    public Result request(String action, Bundle extras) {
        if ("stored_id".equals(action)) {
            return Result.success(ids.getStoredId());
        }
        if ("session_id".equals(action)) {
            return Result.success(ids.getSessionId());
        }
        return Result.error(Result.FAILURE, new UnsupportedOperationException(action));
    }

    @Override
    public void requestAsync(String action, Bundle extras, Callback2<String> callback) {
        Result result = request(action, extras);
        if (result.isSuccess()) {
            callback.onResult(result.message, extras);
        } else {
            callback.onError(result.code, result.exception, extras);
        }
    }

    @Override
    public boolean supports(String action) {
        return "stored_id".equals(action) || "session_id".equals(action);
    }
}
