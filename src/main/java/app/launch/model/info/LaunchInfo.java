package app.launch.model.info;

import android.os.Bundle;

import app.core.model.info.AppInfo;
import app.runtime.LaunchParams;

/**
 * What a mini-app was launched with: the launch bundle, read through the keys of
 * {@link LaunchParams}.
 */
public class LaunchInfo extends AppInfo<LaunchInfo> {

    public LaunchInfo() {
        super();
    }

    public LaunchInfo(Bundle bundle) {
        super(bundle);
    }

    @Override
    public LaunchInfo self() {
        return this;
    }

    public String getAppId() {
        return getString(LaunchParams.M_APP_ID);
    }

    public String getAppKey() {
        return getString(LaunchParams.M_APP_KEY);
    }

    public String getAppTitle() {
        return getString(LaunchParams.M_APP_TITLE);
    }

    public String getAppName() {
        return getAppTitle();
    }

    public String getIconUrl() {
        return getString(LaunchParams.APP_ICON_URL);
    }

    public String getCategory() {
        return getString(LaunchParams.APP_CATEGORY);
    }

    public String getSubject() {
        return getString(LaunchParams.APP_SUBJECT);
    }

    public String getAppDesc() {
        return getString(LaunchParams.APP_DESC);
    }

    public String getPage() {
        return getString(LaunchParams.M_PAGE);
    }

    /**
     * The page the app was opened on.
     */
    public String getLaunchPage() {
        return getPage();
    }

    public String getSource() {
        return getSourceName();
    }

    public String getAppVersion() {
        return getVersion();
    }

    public String getLaunchId() {
        return getString(LaunchParams.LAUNCH_ID);
    }

    /**
     * The core version the app runs on, as the host's runtime (RuntimeServices' AppRuntime) names
     * it; null when it names none.
     */
    public com.baidu.swan.apps.swancore.model.SwanCoreVersion getSwanCoreVersion() {
        return app.game.factory.RuntimeServices.createSensorManager().getCoreVersion();
    }

    /**
     * The version of the app's package, "" when the launch did not say.
     */
    public String getVersion() {
        return getString(LaunchParams.APP_VERSION_CODE, "");
    }

    public String getLaunchScheme() {
        return getString(LaunchParams.APP_SCHEME);
    }

    public int getAppFrameType() {
        return getInt(LaunchParams.APP_FRAME_TYPE, 0);
    }

    public boolean isDebug() {
        return getBoolean(LaunchParams.M_IS_DEBUG, false);
    }

    /**
     * The key of the debug package the launch opens, compared with the remote-debug key set on the
     * debug screen; null for none.
     */
    public String getDebugKey() {
        return getString(DEBUG_KEY);
    }

    public static final String DEBUG_KEY = "debugKey";

    /**
     * The extra data of the launch (its statistics "ubc", the click time), null for none.
     */
    public Bundle getLaunchBundle() {
        return getBundle(LaunchParams.M_EXTRA_DATA);
    }

    /**
     * The launcher's extra values, a JSON object text; null for none.
     */
    public String getExtraInfo() {
        return getString(LaunchParams.SWAN_LAUNCHER_EXT);
    }

    /**
     * The screen orientation the app's frame asks for, -1 (unspecified) when the launch did not say.
     */
    public int getOrientation() {
        return getInt(LaunchParams.APP_FRAME_ORIENTATION, -1);
    }

    /**
     * Marks the launch with a statistics event id, kept with the time it was marked.
     */
    public void markEvent(String eventId) {
        putLong(MARK_PREFIX + eventId, System.currentTimeMillis());
    }

    public static final String MARK_PREFIX = "mark_";

    /**
     * @return the kind of the launched package: 0 released, 1 development, 2 trial
     */
    public int getPkgType() {
        String appId = getAppId();
        if (app.swan.util.AppIdUtils.isRelease(appId) || appId == null) {
            return 0;
        }
        return appId.matches(".*_dev\\d*$") ? 1 : 2;
    }

    /**
     * @return the launch info of the app that runs now, or null when none runs
     */
    public static LaunchInfo current() {
        return app.runtime.SwanAppController.get().getLaunchInfo();
    }
}
