package app.page.fragment;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.R;
import app.runtime.SwanApp;

/**
 * The authorizations page of the running mini-app (page name "authority"): the app it is about.
 */
public class AuthorityPage extends InfoPage {

    public AuthorityPage(@NonNull PageContainerType type) {
        super(type);
    }

    public static AuthorityPage create(@NonNull PageContainerType type) {
        return new AuthorityPage(type);
    }

    @Override
    protected int getTitleId() {
        return R.string.swanpage_authority_title;
    }

    @Override
    protected CharSequence getText(@NonNull SwanApp app) {
        return app.getLaunchInfo().getAppTitle();
    }
}
