package app.page.fragment;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.R;
import app.runtime.SwanApp;

/**
 * The running information of the mini-app (page name "running_info"): its id, package version and frame type.
 */
public class RunningInfoPage extends InfoPage {

    public RunningInfoPage(@NonNull PageContainerType type) {
        super(type);
    }

    public static RunningInfoPage create(@NonNull PageContainerType type) {
        return new RunningInfoPage(type);
    }

    @Override
    protected int getTitleId() {
        return R.string.swanpage_running_info_title;
    }

    @Override
    protected CharSequence getText(@NonNull SwanApp app) {
        return app.getAppId() + "\n" + app.getLaunchInfo().getVersion() + "\n" + app.getFrameType();
    }
}
