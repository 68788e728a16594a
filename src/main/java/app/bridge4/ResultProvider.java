/*
 * Answers a cross-process bridge call with a bundle whose "result" string comes from the shared
 * ServiceLocator instance, queried with the application context.
 */
package app.bridge4;

import android.os.Bundle;

import androidx.annotation.NonNull;
import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;
import app.route.AppContextHolder;

public class ResultProvider extends SwanBaseBridge {
    public final static String RESULT_KEY = "result";

    @Override
    public Bundle execCall(@NonNull Bundle data) {
        Bundle result = new Bundle();
        String zid = ServiceLocator.getInstance().getZidAnyProcess(AppContextHolder.getAppContext());
        result.putString(RESULT_KEY, zid);

        return result;
    }
}
