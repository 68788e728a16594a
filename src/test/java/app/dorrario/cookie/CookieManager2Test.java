package app.dorrario.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.cookie.bridge.CookieManagerBridge;
import app.core.base.process.ipc.feature.SwanFeatureGate;
import app.proto.messages.RequestConfig;
import app.session.DorrarioManager;
import net.rentarex.DecodeOptions;
import net.sydalor.ResultHandler;
import net.testing.NetServer;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/**
 * Cookies of the app's requests live in CookieManager2: what the server sets comes back on the next
 * request and reads through the cookie bridge; outside the main process the same calls go through
 * CookieRemoteService.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieManager2Test {
    private String get(String url) throws Exception {
        final CompletableFuture<String> body = new CompletableFuture<>();
        RequestConfig config = new RequestConfig("ak_cookie");
        config.url = url;
        config.cookieManager = new CookieManager2();
        DorrarioManager.getInstance().sendWithListener(config, new ResultHandler<String>() {
            @Override
            public String parseResponse(Response response, int status, DecodeOptions options) throws Exception {
                return response.body().string();
            }

            @Override
            public void onSuccess(String result, int status) {
                body.complete(result);
            }

            @Override
            public void onFailure(Exception e) {
                body.completeExceptionally(e);
            }
        });
        return body.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void aCookieTheServerSetsGoesBackWithTheNextRequest() throws Exception {
        String base = NetServer.baseUrl();
        get(base + "/net/echo?cookie=BAIDUID%3Dabc123");
        JsonObject echo = JsonParser.parseString(get(base + "/net/echo")).getAsJsonObject();
        assertEquals("BAIDUID=abc123", echo.getAsJsonObject("headers").get("cookie").getAsString());
        assertEquals("BAIDUID=abc123", new CookieManagerBridge().convert(base + "/net/echo"));
    }

    @Test
    public void outsideTheMainProcessCookiesGoThroughTheRemoteService() {
        ShadowApplication.setProcessName("com.baidu.baike:swan");
        assertFalse(SwanFeatureGate.isMainProcess());
        CookieManager2 cookies = new CookieManager2();
        cookies.setCookies("https://baike.example/", new ArrayList<>(Collections.singletonList("BDUSS=u1")));
        assertEquals("BDUSS=u1", cookies.getCookie2("https://baike.example/"));
    }
}
