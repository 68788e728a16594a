package app.page.fragment;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.R;
import app.runtime.SwanApp;

/**
 * The settings page of the running mini-app (page name "settings"): the app it is about.
 */
public class SettingsPage extends InfoPage {

    public SettingsPage(@NonNull PageContainerType type) {
        super(type);
    }

    public static SettingsPage create(@NonNull PageContainerType type) {
        return new SettingsPage(type);
    }

    @Override
    protected int getTitleId() {
        return R.string.swanpage_settings_title;
    }

    @Override
    protected CharSequence getText(@NonNull SwanApp app) {
        return app.getLaunchInfo().getAppTitle();
    }
}
