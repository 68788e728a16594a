package valmenex.urlconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import net.testing.NetServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HttpURLConnection requester sends a JSON body and returns the answer text of a 200 only. */
@RunWith(RobolectricTestRunner.class)
public class UrlConnectionProviderTest {
    @Test
    public void aJsonPostComesBackAsTextAndOtherStatusesAsNull() throws Exception {
        String base = NetServer.baseUrl();
        JSONObject body = new JSONObject().put("word", "长城");
        String answer = new UrlConnectionProvider().getRequester().request(base + "/net/echo", "POST",
                Collections.singletonMap("X-Test", "1"), body);
        JsonObject echo = JsonParser.parseString(answer).getAsJsonObject();
        assertEquals("POST", echo.get("method").getAsString());
        assertEquals("application/json", echo.getAsJsonObject("headers").get("content-type").getAsString());
        assertEquals(body.toString(), echo.get("body").getAsString());
        // without headers of the caller's own the body still goes as JSON
        String bare = new UrlConnectionProvider().getRequester().request(base + "/net/echo", "POST", null, body);
        assertEquals("application/json", JsonParser.parseString(bare).getAsJsonObject()
                .getAsJsonObject("headers").get("content-type").getAsString());
        assertNull(new UrlConnectionProvider().getRequester().request(base + "/dorrario", "POST", null, body));
    }
}
