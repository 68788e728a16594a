package app.platform.mini.apps.pkg.support;

import com.baidu.swan.pms.model.PMSAppInfo;

/**
 * Which installed apps light frames (and their prefetch) serve: mini-apps (frame type 0), not games.
 */
public final class FrameMtjChecker {
    private static final FrameMtjChecker INSTANCE = new FrameMtjChecker();

    private FrameMtjChecker() {
    }

    public static FrameMtjChecker getInstance() {
        return INSTANCE;
    }

    public boolean isSupported(PMSAppInfo appInfo) {
        return appInfo != null && appInfo.getAppFrameType() == 0;
    }
}
