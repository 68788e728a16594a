package app.http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.core.AppContextProvider;
import server.StandInServer;

/**
 * The cashier's HTTP service against the stand-in server's echo: GET and form POST with the
 * host's headers (tspd-env on the pre-online environment, isDorrario where the channel is
 * supported), and a failure when nothing answers.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultHttpServiceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        AppContextProvider.setEnvironment(false, false);
        server.stop();
    }

    /** Runs the call and the main looper until the callback has an answer ("fail:<code>" on failure). */
    private static String answer(java.util.function.Consumer<ResultCallback<String>> call) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        call.accept(new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                result.set(body);
            }

            @Override
            public void onFailure(Throwable e, int responseCode, String responseString) {
                result.set("fail:" + responseCode);
            }
        });
        for (int i = 0; i < 250 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void formPostCarriesTheHostHeadersAndEncodedBody() throws Exception {
        AppContextProvider.setEnvironment(true, true);
        DefaultHttpService http = new DefaultHttpService();
        FormParams form = new FormParams();
        form.put("orderId", "o 1");
        HeaderParams headers = new HeaderParams();
        headers.put("X-Trace", "t1");
        JSONObject echo = new JSONObject(answer(cb -> http.postForm(server.baseUrl() + "net/echo", headers, form, cb)));
        assertEquals("POST", echo.getString("method"));
        assertEquals("orderId=o+1&", echo.getString("body"));
        JSONObject sent = echo.getJSONObject("headers");
        assertEquals("preOnline", sent.getString("tspd-env"));
        assertEquals("true", sent.getString("isdorrario"));
        assertEquals("t1", sent.getString("x-trace"));

        AppContextProvider.setEnvironment(false, false);
        JSONObject plain = new JSONObject(answer(cb -> http.get(server.baseUrl() + "net/echo?a=1", new HeaderParams(), cb)));
        assertEquals("GET", plain.getString("method"));
        assertFalse(plain.getJSONObject("headers").has("tspd-env"));
        assertFalse(plain.getJSONObject("headers").has("isdorrario"));
    }

    @Test
    public void noServerEndsInFailure() throws Exception {
        String url = server.baseUrl() + "net/echo";
        server.stop();
        String result = answer(cb -> new DefaultHttpService().get(url, new HeaderParams(), cb));
        assertNotNull(result);
        assertTrue(result, result.startsWith("fail:"));
    }
}
