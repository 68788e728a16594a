package app.belderio;

import android.content.Context;
import android.text.TextUtils;

import app.core.cpu.booster.CpuBoosterApi;
import app.core.cpu.booster.CpuBoosterLauncher;
import app.belderio.stats.CpuStatsLogger;

/**
 * Manager of cpu booster.
 */
public class BeldeRioManager implements CpuBoosterApi {

    public static final String TAG = "BeldeRioManager";

    public static final boolean DEBUG = false;

    /**
     * Volatile so double-checked locking never hands another thread a partly constructed instance.
     */
    public static volatile BeldeRioManager instance;

    public BeldeRioManager() {

    }

    public static BeldeRioManager getInstance() {
        // The first check avoids locking once created; the second, under the lock, stops two
        // racing threads each building a manager.
        if (instance == null) {
            synchronized (BeldeRioManager.class) {
                if (instance == null) {
                    instance = new BeldeRioManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void preInit(Context context) {
        // Any launcher setup failure is reported through the stats logger instead of reaching the
        // caller.
        try {
            CpuBoosterLauncher.init(context);
        } catch (Throwable e) {
            String message = "preInit, message = " + e.getMessage();
            CpuStatsLogger.logException(message, e);
        }
    }

    /**
     * Start to boost cpu.
     *
     * @param context Context for boost.
     * @param business Tag for stats.
     */
    @Override
    public void startBooster(Context context, String business) {
        // Runs outside the try block, so an empty key throws to the caller instead of being
        // logged.
        checkBusinessKey(business);
        try {
            CpuBoosterLauncher.get(context).start(business);
        } catch (Throwable e) {
            String message = "startBooster, business = " + business + ", message = " + e.getMessage();
            CpuStatsLogger.logException(message, e);
        }
    }

    /**
     * Start to boost cpu with timeout.
     *
     * @param context Context for boost.
     * @param business Tag for stats.
     * @param timeOut Timeout for boost.
     */
    @Override
    public void startBoosterWithTimeout(Context context, String business, int timeOut) {
        checkBusinessKey(business);
        try {
            CpuBoosterLauncher.get(context).startWithTimeout(business, timeOut);
        } catch (Throwable e) {
            String message = "startBooster, business = " + business + ", message = " + e.getMessage();
            CpuStatsLogger.logException(message, e);
        }
    }


    /**
     * Business key is unique key of cpu booster.
     *
     * @param business Business key.
     */
    private void checkBusinessKey(String business) {
        // Rejects both null and the empty string.
        if (TextUtils.isEmpty(business)) {
            throw new RuntimeException("business key is unique key of cpu booster and must be not null!");
        }
    }

    @Override
    public void setStatsEnabled(boolean enabled) {
        // Failures here are swallowed without being logged, unlike the start methods.
        try {
            CpuBoosterLauncher.setEnabled(enabled);
        } catch (Throwable e) {
        }
    }
}
