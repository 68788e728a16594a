package app.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.testing.Screens;
import com.baidu.ubc.UbcRecorder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.swan.apps.embed.page.PageContainerType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.R;
import app.frame.ActivityListener;
import app.frame.ShownFrame;
import app.home.launch.PrefStore;
import app.related.RelatedAppsAdapter;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import net.testing.NetServer;

/**
 * The about page of a running mini-app: the app it shows, its title bar's close, sliding it away, the offline
 * performance tool's switch (asked for after a sign-in), and the app's related mini programs.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    private int finished;
    private final ActivityListener frame = new ShownFrame() {
        @Override
        public void finish(boolean animate, int result) {
            finished++;
        }
    };
    private FragmentActivity activity;
    private AboutPage page;

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/liteapp/pages/index");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwanAppController.getInstance().addEventListener(frame);
        SwanAppController.getInstance().attachActivity(activity);
        PrefStore.getPrefs().edit().clear().commit();
        SwanAppController.getInstance().getLaunchInfo().putString(app.runtime.LaunchParams.M_APP_TITLE, "Lite app");
        SwanAppController.getInstance().getLaunchInfo().putString(app.runtime.LaunchParams.APP_DESC, "A small app");
        SwanAppController.getInstance().getLaunchInfo().putString(app.runtime.LaunchParams.M_APP_KEY, "sapp_shiwu");
        NetServer.baseUrl();
        page = AboutPage.create(PageContainerType.FRAGMENT);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) page.getCallback()).commitNow();
    }

    @After
    public void tearDown() {
        SwanAppController controller = SwanAppController.getInstance();
        controller.removeCallback(frame);
        controller.detachActivity(activity);
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void perfToolSwitchFlipsTheStoredChoiceAndAsksToRestart() {
        PrefStore.putInt(AboutPage.KEY_OFFLINE_PERF_TOOL, 1);
        page.rootView.findViewById(R.id.swan_app_about_perf_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, PrefStore.getInt(AboutPage.KEY_OFFLINE_PERF_TOOL, -1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.dismiss();

        page.rootView.findViewById(R.id.swan_app_about_perf_tool).performClick();
        assertEquals(1, PrefStore.getInt(AboutPage.KEY_OFFLINE_PERF_TOOL, -1));
    }

    @Test
    public void perfToolSwitchOfAUserNotSignedInSaysWhyAndKeepsNoChoice() {
        page.rootView.findViewById(R.id.swan_app_about_perf_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrefStore.containsKey(AboutPage.KEY_OFFLINE_PERF_TOOL));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        TextView message = error.findViewById(R.id.dialog_message);
        assertEquals(activity.getString(R.string.swanpage_login_failed), message.getText().toString());
    }

    @Test
    public void pageShowsTheRunningAppOnceItIsOnTop() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lite app", ((TextView) page.rootView.findViewById(R.id.swan_app_about_name)).getText().toString());
        assertEquals("A small app", ((TextView) page.rootView.findViewById(R.id.swan_app_about_desc)).getText().toString());
    }

    @Test
    public void relatedAppsShowBelowOnceLoaded() {
        View related = page.rootView.findViewById(R.id.swan_app_about_related);
        RecyclerView list = page.rootView.findViewById(R.id.swan_app_about_related_list);
        Screens.await(() -> related.getVisibility() == View.VISIBLE);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(UbcRecorder.getInstance().getEvents().stream()
                .anyMatch(record -> RelatedAppsAdapter.EVENT_RELATED.equals(record.id) && record.value.contains("aboutrelated")));
    }

    @Test
    public void pageSlidPastHalfItsWidthLeaves() {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = (Fragment) page.getCallback();
        View pane = page.slidingPaneLayout;
        float width = pane.getWidth();
        assertTrue(width > 0);
        long time = SystemClock.uptimeMillis();
        pane.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 5, 0));
        pane.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, width / 5, 5, 0));
        pane.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, width / 4, 5, 0));
        // slid a quarter: the page moved, the mask under it fades
        assertEquals(width / 4, page.rootView.getTranslationX(), 1);
        assertEquals(0.75f, page.slidingPaneLayout.getMaskView().getAlpha(), 0.01f);
        assertTrue(fragment.isAdded());

        pane.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_MOVE, width * 0.8f, 5, 0));
        pane.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, width * 0.8f, 5, 0));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(fragment.isAdded());
    }

    @Test
    public void closeButtonOfTheTitleBarClosesTheApp() {
        page.mActionBar.getRightExitView().performClick();
        assertEquals(1, finished);
    }
}
