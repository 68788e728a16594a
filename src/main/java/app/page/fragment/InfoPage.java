package app.page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.R;
import app.core.page.InterceptRequest;
import app.runtime.SwanApp;

/**
 * A native page about the running mini-app: its title in the title bar, and a text about the app
 * below it.
 */
public abstract class InfoPage extends PageContext {

    public InfoPage(@NonNull PageContainerType type) {
        super(type);
    }

    /**
     * @return the string id of the page's title
     */
    protected abstract int getTitleId();

    /**
     * @return what the page says about the running app
     */
    protected abstract CharSequence getText(@NonNull SwanApp app);

    @Nullable
    @Override
    public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.swan_app_info_page, container, false);
        initActionBar(rootView);
        mActionBar.setTitle(rootView.getContext().getString(getTitleId()));
        SwanApp app = SwanApp.current();
        if (app != null) {
            ((TextView) rootView.findViewById(R.id.swan_app_info_text)).setText(getText(app));
        }
        return rootView;
    }

    @Override
    public InterceptRequest getFrameParams() {
        return null;
    }

    @Override
    public String getCurrentWebViewId() {
        return "";
    }
}
