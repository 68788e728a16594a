package app.network.api.client;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.api.request.HttpRequest;
import net.sydalor.ResponseCallback;
import net.testing.NetServer;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The mini-app host's HTTP client sends a request to the stand-in server with the method it names.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /** Sends the request with a body under the method and waits for its answer. */
    private static void send(String method, String path) throws Exception {
        CompletableFuture<Object> answered = new CompletableFuture<>();
        HttpRequest request = new HttpRequest(NetServer.baseUrl() + path, RequestBody.create(null, "a=1"),
                new ResponseCallback<Object>() {
                    @Override
                    public Object parseResponse(Response response, int status) {
                        return status;
                    }

                    @Override
                    public void onSuccess(Object result, int status) {
                        answered.complete(result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        answered.complete(e);
                    }
                });
        request.method = method;
        HttpClient.getInstance().send(request);
        answered.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void aLowerCasePostAPutAndADeleteGoOutWithTheirMethod() throws Exception {
        send("post", "/host/lower-post");
        send("PUT", "/host/put");
        send("delete", "/host/delete");
        assertEquals(1, NetServer.count("POST /host/lower-post"));
        assertEquals(1, NetServer.count("PUT /host/put"));
        assertEquals(1, NetServer.count("DELETE /host/delete"));
    }
}
