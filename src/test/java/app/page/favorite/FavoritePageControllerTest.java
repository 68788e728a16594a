package app.page.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.page.InterceptRequest;
import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import app.host.api.PageEventSender;
import app.page.favorite2.PageFavoriteManager;
import app.page.fragment.PageContext;
import app.runtime.LaunchParams;
import app.runtime.SwanAppController;
import app.runtime.SwanAppEvent;
import app.runtime.SwanAppRuntime;
import app.util.device.Md5Utils;

/**
 * A page is favoured: the manager asks for the state and then adds it through the favourite
 * messages; the host's answers come back through the page event sender the locator hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritePageControllerTest {
    private final List<Bundle> sent = new ArrayList<>();
    private final List<SwanAppEvent.Basic> events = new ArrayList<>();
    private final EventDispatcher.Listener listener = message -> {
        if (message.code == 24) {
            sent.add((Bundle) message.data);
        }
    };

    @Before
    public void setUp() {
        Bundle launch = new Bundle();
        launch.putString(LaunchParams.M_APP_ID, "fav1");
        launch.putString(LaunchParams.M_APP_TITLE, "百科小程序");
        SwanAppController.getRuntime().restoreState(launch, SwanAppRuntime.UPDATE_TAG_ON_CREATE);
        SwanAppController.getInstance().setShownPage(new PageContext() {
            @Override
            public InterceptRequest getFrameParams() {
                return InterceptRequest.create("pages/detail?id=3&b=2", "pages/detail?id=3&b=2");
            }

            @Override
            public String getCurrentWebViewId() {
                return "wv1";
            }
        });
        SwanAppController.getRuntime().addEventListener(events::add);
        EventDispatcher.getInstance().addListener("main", listener);
    }

    @After
    public void tearDown() {
        EventDispatcher.getInstance().removeListener(listener);
        SwanAppController.getInstance().setShownPage(null);
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void toggleOfAPageNotFavouredAddsItAndTellsThePage() throws Exception {
        List<Boolean> results = new ArrayList<>();
        new PageFavoriteManager().toggle(results::add);

        assertEquals(1, sent.size());
        assertEquals("CHECK", sent.get(0).getString("type"));
        String ukey = sent.get(0).getString("ukey");
        // the key is the page url with its params sorted, so both orders name one favourite
        assertEquals(Md5Utils.md5Hex("baikeapp://swan/fav1/pages/detail?b=2&id=3".getBytes(), false), ukey);

        PageEventSender sender = new FavoritePageController();
        sender.sendStatus(ukey, "CHECK", false);

        assertEquals(2, sent.size());
        assertEquals("ADD", sent.get(1).getString("type"));
        JSONObject pageInfo = new JSONObject(sent.get(1).getString("page_info"));
        assertEquals("pages/detail/?id=3&b=2", pageInfo.getString("url"));
        assertEquals("百科小程序", pageInfo.getString("appName"));

        sender.sendStatus(ukey, "ADD", true);

        assertEquals(List.of(true), results);
        SwanAppEvent.Basic change = events.get(events.size() - 1);
        assertEquals("pageFavorChange", change.eventName);
        String script = change.getString(SwanAppRuntime.MESSAGE_SCRIPT);
        assertNotNull(script);
        assertTrue(script, script.contains("isPageFavor"));
    }

    @Test
    public void favouritePageInfoAsksForTheStateAndOtherPagesAreLeft() throws Exception {
        PageEventSender sender = new FavoritePageController();
        sender.sendPageInfo(SwanAppController.get().getSwanApp(), new JSONObject().put("type", "share"));
        assertTrue(sent.isEmpty());

        sender.sendPageInfo(SwanAppController.get().getSwanApp(), new JSONObject().put("type", "favorite"));
        assertEquals(1, sent.size());
        assertEquals("CHECK", sent.get(0).getString("type"));
    }
}
