package dorrario.request;

import static org.junit.Assert.assertTrue;

import java.net.SocketTimeoutException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.network.api.request.HttpRequest;
import net.sydalor.StringResponseParser;
import net.testing.NetServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests through the older Dorrario request, over the downgraded session. */
@RunWith(RobolectricTestRunner.class)
public class DorrarioCommonRequestTest {
    private String baseUrl;

    @Before
    public void setUp() {
        baseUrl = NetServer.baseUrl();
    }

    private Object send(HttpRequest request) throws Exception {
        final CompletableFuture<Object> result = new CompletableFuture<>();
        new DorrarioCommonRequest<String>().prepare(request, new StringResponseParser() {
            @Override
            public void onSuccess(String answer, int status) {
                result.complete(answer);
            }

            @Override
            public void onFailure(Exception e) {
                result.complete(e);
            }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void theRequestsTimeoutsApply() throws Exception {
        HttpRequest quick = new HttpRequest(baseUrl + "/net/echo?q=1", null);
        quick.connectTimeout = 5;
        quick.readTimeout = 5;
        Object answer = send(quick);
        assertTrue(String.valueOf(answer), String.valueOf(answer).contains("\"GET\""));

        HttpRequest slow = new HttpRequest(baseUrl + "/net/echo?delay=3000", null);
        slow.readTimeout = 1;
        Object result = send(slow);
        assertTrue(String.valueOf(result), result instanceof SocketTimeoutException);
    }
}
