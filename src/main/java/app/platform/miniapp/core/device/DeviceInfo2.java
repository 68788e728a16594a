package app.platform.miniapp.core.device;

import app.core.page.InterceptRequest;
import app.page.fragment.PageContext;
import app.runtime.SwanAppController;

/**
 * The page the lite runtime shows: a lite app runs one page, the runtime's current page.
 */
public final class DeviceInfo2 {
    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    private DeviceInfo2() {
    }

    public static DeviceInfo2 get() {
        return INSTANCE;
    }

    /**
     * @return the path of the lite page, or null while no page is shown
     */
    public String getPath() {
        PageContext page = SwanAppController.get().getCurrentPage();
        InterceptRequest request = page == null ? null : page.getFrameParams();
        return request == null ? null : request.getPath();
    }
}
