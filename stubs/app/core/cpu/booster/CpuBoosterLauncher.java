// Stand-in for the maker's CPU booster engine (a device feature, not served): no CPU frequency can
// be raised on this machine, so a boost does nothing; get() before init() fails as the engine does.
package app.core.cpu.booster;

import android.content.Context;

public final class CpuBoosterLauncher {
    private static volatile CpuBoosterLauncher instance;
    private static volatile boolean statsEnabled;

    public static void init(Context context) {
        if (instance == null) {
            instance = new CpuBoosterLauncher();
        }
    }

    public static CpuBoosterLauncher get(Context context) {
        if (instance == null) {
            throw new IllegalStateException("cpu booster is not initialised");
        }
        return instance;
    }

    public static void setEnabled(boolean enabled) {
        statsEnabled = enabled;
    }

    public void start(String business) {
    }

    public void startWithTimeout(String business, int timeOut) {
    }
}
