package app.bridge4;

import android.os.Bundle;

import app.game.factory.SwanServiceLocator;
import app.swan.bridge.SwanBaseBridge;
import app.route.AppContextHolder;

public class ResultProvider extends SwanBaseBridge {
    public final static String RESULT_KEY = "result";

    @Override
    public Bundle buildResult(Bundle data) {
        // The incoming bundle is ignored; the reply always carries the application-context zid
        // under RESULT_KEY.
        Bundle result = new Bundle();
        String zid = SwanServiceLocator.getInstance().getZid(AppContextHolder.getAppContext());
        result.putString(RESULT_KEY, zid);

        return result;
    }
}
