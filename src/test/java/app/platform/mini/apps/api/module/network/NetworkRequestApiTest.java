package app.platform.mini.apps.api.module.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.searchbox.v8engine.JsFunction;
import com.baidu.searchbox.v8engine.JsObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.base.V8MasterManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import server.StandInServer;

/** _naV8Network.request sends the script's request and calls back its success or fail function. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestApiTest {
    private final BlockingQueue<Object> answers = new ArrayBlockingQueue<>(4);
    private Object network;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/net/pages/index");
        network = new V8MasterManager(RuntimeEnvironment.getApplication()).getEngine()
                .getJavascriptInterface("_naV8Network");
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        SwanAppController.getRuntime().clear();
    }

    private JSONObject request(Map<String, Object> params) throws Exception {
        params.put("success", (JsFunction) answers::add);
        params.put("fail", (JsFunction) answer -> answers.add("fail " + answer));
        return new JSONObject((String) network.getClass().getMethod("request", JsObject.class)
                .invoke(network, new JsObject(params)));
    }

    @Test
    public void aPostWithHeadersAndJsonDataReachesTheServer() throws Exception {
        Map<String, Object> header = new HashMap<>();
        header.put("X-Page", "index");
        Map<String, Object> data = new HashMap<>();
        data.put("word", "swan");
        Map<String, Object> params = new HashMap<>();
        params.put("url", server.baseUrl() + "net/echo?from=v8");
        params.put("method", "post");
        params.put("header", new JsObject(header));
        params.put("data", new JsObject(data));
        assertEquals("0", request(params).getString("status"));

        JSONObject answer = (JSONObject) answers.poll(30, TimeUnit.SECONDS);
        assertEquals(200, answer.getInt("statusCode"));
        JSONObject echo = answer.getJSONObject("data");
        assertEquals("POST", echo.getString("method"));
        assertEquals("v8", echo.getJSONObject("query").getString("from"));
        assertEquals("index", echo.getJSONObject("headers").getString("x-page"));
        assertEquals("swan", new JSONObject(echo.getString("body")).getString("word"));
    }

    @Test
    public void aBadUrlIsRefusedAndAnUnreachableServerFails() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("url", "not a url");
        assertEquals("202", request(params).getString("status"));

        params.put("url", "http://127.0.0.1:1/none");
        request(params);
        assertTrue(String.valueOf(answers.poll(30, TimeUnit.SECONDS)).startsWith("fail "));
    }
}
