package service.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.cloud.control.service.RouteCallback;
import app.cloud.control.service.ServiceRegistry;
import app.cloud.control.service.model.RequestConfig;
import app.cloud.control.service.model.RouteRequest;
import app.cloud.control.service.model.RouteResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cloud control's data routed to its services, each pass reporting its services' answers. */
@RunWith(RobolectricTestRunner.class)
public class DataRouterTest {

    private static CompletableFuture<RouteResponse> route(DataRouter router, String service) throws Exception {
        final CompletableFuture<RouteResponse> reported = new CompletableFuture<>();
        JSONObject data = new JSONObject().put(service, new JSONObject().put("v", 1));
        router.route(new RouteRequest(data, new JSONObject(), null, null, new RequestConfig(),
                new RouteResponse(reported::complete)));
        return reported;
    }

    @Test
    public void overlappingPassesEachReportTheirOwnAnswers() throws Exception {
        final CompletableFuture<RouteCallback> slowCallback = new CompletableFuture<>();
        ServiceRegistry.getInstance().register("slowService", (request, callback) -> slowCallback.complete(callback));
        ServiceRegistry.getInstance().register("quickService",
                (request, callback) -> callback.onResult(new JSONObject().put("answer", "quick")));
        DataRouter router = new DataRouter();

        CompletableFuture<RouteResponse> first = route(router, "slowService");
        RouteCallback pending = slowCallback.get(5, TimeUnit.SECONDS);
        RouteResponse second = route(router, "quickService").get(5, TimeUnit.SECONDS);
        pending.onResult(new JSONObject().put("answer", "slow"));
        RouteResponse firstResponse = first.get(5, TimeUnit.SECONDS);

        assertEquals("slow", firstResponse.getData().getJSONObject("slowService").getString("answer"));
        assertTrue(firstResponse.getData().toString(), !firstResponse.getData().has("quickService"));
        assertEquals("quick", second.getData().getJSONObject("quickService").getString("answer"));
        assertTrue(second.getData().toString(), !second.getData().has("slowService"));
    }
}
