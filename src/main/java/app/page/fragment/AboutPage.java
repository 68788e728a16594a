package app.page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.R;
import app.core.page.InterceptRequest;
import app.home.launch.PrefStore;
import app.home.launch.ThreadUtils2;
import app.related.RelatedAppsAdapter;
import app.runtime.SwanApp;
import host.sdk.core.app.related.RelatedAppsLoader;

/**
 * The about page of the running mini-app (page name "about"): the app's name and description under
 * the page's title bar, the switch of the offline performance tool (its value is asked for after a
 * sign-in, kept in the host's preferences, and applies when the app starts again), and the app's
 * related mini programs.
 */
public class AboutPage extends PageContext {

    /**
     * Preference of the offline performance tool: 1 on, 0 off, none until the user chose.
     */
    public static final String KEY_OFFLINE_PERF_TOOL = "swan_offline_perf_tool";

    /**
     * The page's view, set when it is created.
     */
    public View rootView;

    /**
     * Holds the list of the app's related mini programs; hidden until it has some.
     */
    public View relatedContainer;

    public AboutPage(@NonNull PageContainerType type) {
        super(type);
    }

    public static AboutPage create(@NonNull PageContainerType type) {
        return new AboutPage(type);
    }

    @Nullable
    @Override
    public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.swan_app_about_page, container, false);
        initActionBar(rootView);
        PrefStore prefStore = new PrefStore();
        rootView.findViewById(R.id.swan_app_about_perf_tool).setOnClickListener(new FavClickListener(this,
                prefStore, KEY_OFFLINE_PERF_TOOL, new PrivacyConfirmCallback(this, prefStore, KEY_OFFLINE_PERF_TOOL)));
        // the app's related mini programs show below once they are loaded, if it has any
        relatedContainer = rootView.findViewById(R.id.swan_app_about_related);
        RecyclerView relatedList = rootView.findViewById(R.id.swan_app_about_related_list);
        relatedList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        RelatedAppsAdapter adapter = new RelatedAppsAdapter(rootView.getContext());
        relatedList.setAdapter(adapter);
        SwanApp app = SwanApp.current();
        if (app != null) {
            RelatedAppsLoader.load(app.getAppKey(), new RelatedCallback(this, adapter));
        }
        return rootView;
    }

    /**
     * Each time the page comes back on top it shows the running app's name and description anew.
     */
    @Override
    public void onResume() {
        super.onResume();
        ThreadUtils2.post(new RefreshRunnable(this));
    }

    public static View getRelatedContainer(AboutPage page) {
        return page.relatedContainer;
    }

    /**
     * Shows the running app's name and description.
     */
    public static void refresh(AboutPage page) {
        SwanApp app = SwanApp.current();
        if (page.rootView == null || app == null) {
            return;
        }
        ((TextView) page.rootView.findViewById(R.id.swan_app_about_name)).setText(app.getLaunchInfo().getAppTitle());
        ((TextView) page.rootView.findViewById(R.id.swan_app_about_desc)).setText(app.getLaunchInfo().getAppDesc());
    }

    /**
     * Lays the page out after its views changed: the related panel shows while its list has apps.
     */
    public static void updateLayout(AboutPage page) {
        if (page.relatedContainer == null) {
            return;
        }
        RecyclerView list = page.relatedContainer.findViewById(R.id.swan_app_about_related_list);
        boolean hasApps = list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        page.relatedContainer.setVisibility(hasApps ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the related panel from its first app.
     */
    public static void showPanel(AboutPage page) {
        if (page.relatedContainer == null) {
            return;
        }
        page.relatedContainer.setVisibility(View.VISIBLE);
        ((RecyclerView) page.relatedContainer.findViewById(R.id.swan_app_about_related_list)).scrollToPosition(0);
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
