// Stand-in for the maker's CPU booster SDK (not served): the API of the cpu_booster module.
package app.core.cpu.booster;

import android.content.Context;

public interface CpuBoosterApi {
    void preInit(Context context);

    void startBooster(Context context, String business);

    void startBoosterWithTimeout(Context context, String business, int timeOut);

    void setStatsEnabled(boolean enabled);
}
