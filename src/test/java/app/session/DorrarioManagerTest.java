package app.session;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.proto.messages.RequestConfig;
import net.sydalor.StringResponseParser;
import net.testing.NetServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests through DorrarioManager: the stand-in answers the handshake with "down grade", so the
 * session downgrades and requests go plain; "Dorrario: recovery" makes the request re-handshake and
 * re-send, at most three times.
 */
@RunWith(RobolectricTestRunner.class)
public class DorrarioManagerTest {
    private String baseUrl;

    @Before
    public void setUp() {
        baseUrl = NetServer.baseUrl();
    }

    private Object send(String appKey, String path, String body) throws Exception {
        final CompletableFuture<Object> result = new CompletableFuture<>();
        RequestConfig config = new RequestConfig(appKey);
        config.url = baseUrl + path;
        config.queryParams = Collections.singletonMap("appkey", appKey);
        if (body != null) {
            config.method = "post";
            config.setStringBody(body, "application/json");
        }
        DorrarioManager.getInstance().sendWithCallback(config, new StringResponseParser() {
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
    public void theHandshakeDowngradesTheSessionAndRequestsGoPlain() throws Exception {
        int handshakes = NetServer.count("POST /dorrario");
        send("ak_game", "/ma/game/od/set_user_cloud_storage", "{\"key\":\"level\",\"value\":7}");
        JsonObject answer = JsonParser.parseString((String) send("ak_game",
                "/ma/game/od/get_user_cloud_storage?key=level", null)).getAsJsonObject();
        assertEquals(0, answer.get("errno").getAsInt());
        assertEquals(7, answer.getAsJsonObject("data").get("value").getAsInt());
        assertEquals(2, SessionController.getInstance().getSession("ak_game").getState());
        assertEquals(handshakes + 1, NetServer.count("POST /dorrario"));
    }

    @Test
    public void recoveryReSendsAtMostThreeTimes() throws Exception {
        int before = NetServer.count("GET /ma/game/od/get_user_cloud_storage");
        Object result = send("ak_encrypted_only", "/ma/game/od/get_user_cloud_storage?key=level", null);
        assertEquals("Exceeded the limit of continuous downgrade", ((Exception) result).getMessage());
        assertEquals(before + 4, NetServer.count("GET /ma/game/od/get_user_cloud_storage"));
    }
}
