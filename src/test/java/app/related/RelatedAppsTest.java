package app.related;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ubc.UbcRecorder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.AppResources;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import host.sdk.core.app.related.RelatedAppsLoader;
import net.testing.NetServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about page's related-apps list: the loader fetches an app's related mini programs from the
 * stand-in server, the adapter shows them under a header with the "more" link, and a tap on a row
 * opens that mini program and reports the click with the row's position.
 */
@RunWith(RobolectricTestRunner.class)
public class RelatedAppsTest {

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private static RelatedAppsModel load(String appKey) throws InterruptedException {
        NetServer.baseUrl();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<RelatedAppsModel> result = new AtomicReference<>();
        RelatedAppsLoader.load(appKey, data -> {
            result.set(data);
            done.countDown();
        });
        assertTrue(done.await(60, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void listsRelatedAppsAndReportsTheTappedRow() throws Exception {
        RelatedAppsModel model = load("sapp_shiwu");
        assertNotNull(model);
        assertEquals(2, model.relatedApps.size());
        assertEquals("百科植物", model.relatedApps.get(0).name);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RelatedAppsAdapter adapter = new RelatedAppsAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setData(model);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(AppResources.IdRes2.more_relate_swan_app).getVisibility());
        View second = list.getChildAt(2);
        assertEquals("百科动物", ((TextView) second.findViewById(AppResources.IdRes2.swan_app_name)).getText().toString());

        second.findViewById(AppResources.IdRes2.related_swan_app).performClick();
        assertEquals("sapp_dongwu", SwanApp.get().getAppId());
        UbcRecorder.Record last = null;
        for (UbcRecorder.Record record : UbcRecorder.getInstance().getEvents()) {
            if (RelatedAppsAdapter.EVENT_RELATED.equals(record.id)) {
                last = record;
            }
        }
        assertNotNull(last);
        assertTrue(last.value, last.value.contains("\"type\":\"click\"") && last.value.contains("\"page\":\"2\""));
    }

    @Test
    public void anAppWithoutRelatedAppsGetsAnEmptyList() throws Exception {
        RelatedAppsModel model = load("no_such_app");
        assertNotNull(model);
        assertTrue(model.relatedApps.isEmpty());
    }
}
