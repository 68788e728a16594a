/*
 * Answers capability queries by passing each one to a config constant, a provider from
 * SwanServiceLocator, the runtime's current model, or DeviceStateUtils. It holds no state of its
 * own.
 */
package app.settings2;

import android.content.Context;

import app.AppConfig;
import app.game.factory.GameCapabilities;
import app.game.factory.SwanServiceLocator;
import app.home.launch.DeviceStateUtils;
import app.page.fragment.GuideConfigModel;
import app.runtime.SwanAppRuntime;
import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;

@AutoRegister
@HostScope
public class AppSettings implements GameCapabilities {

    @Override
    public boolean isEnabled() {
        return AppConfig.ENABLED;
    }

    @Override
    public boolean isInstalled() {
        return SwanServiceLocator.getInstallChecker().isInstalled();
    }

    @Override
    public boolean isReady() {
        GuideConfigModel guideConfig = SwanAppRuntime.getInstance().getCurrentModel();
        // With no current model the answer is false rather than an error.
        if (guideConfig == null) {
            return false;
        }
        return guideConfig.isReady();
    }

    @Override
    public boolean saveFlag(String flagKey, boolean flagValue) {
        // Returns the switch provider's getSwitch result for the key, with flagValue passed
        // through. This method stores nothing itself.
        return SwanServiceLocator.getSwitchProvider().getSwitch(flagKey, flagValue);
    }

    @Override
    public int getVersion(Context context) {
        return DeviceStateUtils.getVersion(context);
    }

    @Override
    public boolean isAvailable(Context context) {
        return DeviceStateUtils.isAvailable(context);
    }


    @Override
    public boolean isNightMode() {
        return SwanServiceLocator.getNightModeProvider().isNightMode();
    }
}
