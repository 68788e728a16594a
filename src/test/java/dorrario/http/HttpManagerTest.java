package dorrario.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.SocketTimeoutException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.sydalor.StringResponseParser;
import net.testing.NetServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests of every method go out through RequestCallFactory's builders and HttpManager's client. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private String baseUrl;

    @Before
    public void setUp() {
        baseUrl = NetServer.baseUrl();
    }

    private CompletableFuture<Object> send(HttpRequest request) {
        final CompletableFuture<Object> result = new CompletableFuture<>();
        app.net.request.RequestBuilder builder = RequestCallFactory.buildCall(request, HttpManager.getInstance());
        HttpManager.getInstance().applyRequest(builder, request);
        builder.build().executeAsync(new StringResponseParser() {
            @Override
            public void onSuccess(String body, int status) {
                result.complete(body);
            }

            @Override
            public void onFailure(Exception e) {
                result.complete(e);
            }
        });
        return result;
    }

    @Test
    public void eachMethodReachesTheServerWithItsHeadersAndBody() throws Exception {
        for (String method : new String[]{"GET", "POST", "PUT", "DELETE", "OPTIONS", "TRACE", "CONNECT"}) {
            HttpRequest request = new HttpRequest();
            request.method = method;
            request.url = baseUrl + "/net/echo?q=" + method;
            request.headers.put("X-Test", method.toLowerCase());
            request.body = RequestBody.create(MediaType.parse("text/plain"), "body of " + method);
            JsonObject echo = JsonParser.parseString((String) send(request).get(5, TimeUnit.SECONDS)).getAsJsonObject();
            assertEquals(method, echo.get("method").getAsString());
            assertEquals(method, echo.getAsJsonObject("query").get("q").getAsString());
            assertEquals(method.toLowerCase(), echo.getAsJsonObject("headers").get("x-test").getAsString());
            String body = method.equals("GET") ? "" : "body of " + method;
            assertEquals(body, echo.get("body").getAsString());
        }
        HttpRequest head = new HttpRequest();
        head.method = "HEAD";
        head.url = baseUrl + "/net/echo";
        assertEquals("", send(head).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aReadTimeoutOfTheRequestEndsASlowCall() throws Exception {
        HttpRequest request = new HttpRequest();
        request.url = baseUrl + "/net/echo?delay=3000";
        request.setTimeouts(-1, 300, -1);
        Object result = send(request).get(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), result instanceof SocketTimeoutException);
    }
}
