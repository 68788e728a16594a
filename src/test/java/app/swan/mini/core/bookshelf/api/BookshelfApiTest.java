package app.swan.mini.core.bookshelf.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;

/** _naBookshelf keeps an app's contents on the user's bookshelf in the host's database. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfApiTest {
    private PageScript script;

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/novel/pages/index");
        script = new PageScript(new WebViewManager(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private JSONArray query(String cb) throws Exception {
        script.call("_naBookshelf", "queryBookshelf", "{\"cb\":\"" + cb + "\",\"contentIds\":[\"b1\",\"b2\"]}");
        return script.callback(cb).getJSONObject("data").getJSONArray("list");
    }

    @Test
    public void contentsGoOnTheShelfAreReadAndComeOff() throws Exception {
        script.call("_naBookshelf", "insertBookshelf", "{\"cb\":\"in\",\"contentId\":\"b1\",\"title\":\"Book one\"}");
        assertEquals("0", script.callback("in").getString("status"));
        script.call("_naBookshelf", "insertBookshelf", "{\"cb\":\"twice\",\"contentId\":\"b1\"}");
        assertEquals("10001", script.callback("twice").getString("status"));

        JSONArray list = query("q1");
        assertTrue(list.getJSONObject(0).getBoolean("isInBookshelf"));
        assertEquals("Book one", list.getJSONObject(0).getString("title"));
        assertEquals(0, list.getJSONObject(0).getLong("readTime"));
        assertFalse(list.getJSONObject(1).getBoolean("isInBookshelf"));

        script.call("_naBookshelf", "updateBookshelfReadTime", "{\"cb\":\"read\",\"contentId\":\"b1\"}");
        assertEquals("0", script.callback("read").getString("status"));
        assertTrue(query("q2").getJSONObject(0).getLong("readTime") > 0);
        script.call("_naBookshelf", "updateBookshelfReadTime", "{\"cb\":\"none\",\"contentId\":\"b2\"}");
        assertEquals("10001", script.callback("none").getString("status"));

        script.call("_naBookshelf", "deleteBookshelf", "{\"cb\":\"del\",\"contentIds\":[\"b1\",\"b2\"]}");
        JSONObject deleted = script.callback("del");
        assertEquals(1, deleted.getJSONObject("data").getInt("deleted"));
        assertFalse(query("q3").getJSONObject(0).getBoolean("isInBookshelf"));
    }

    @Test
    public void callsWithoutWhatTheyNeedAreRefused() throws Exception {
        assertEquals("202", script.callJson("_naBookshelf", "insertBookshelf", "{\"cb\":\"a\"}").getString("status"));
        assertEquals("202", script.callJson("_naBookshelf", "queryBookshelf", "{\"cb\":\"a\",\"contentIds\":\"b1\"}")
                .getString("status"));
        assertEquals("202", script.callJson("_naBookshelf", "deleteBookshelf", "{\"contentIds\":[\"b1\"]}")
                .getString("status"));
        assertEquals("10001", script.callJson("_naBookshelf", "navigateToBookshelf", "{}").getString("status"));
    }
}
