package app.ability.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.runtime.SwanAppController;
import app.runtime.SwanAppEvent;
import app.runtime.SwanAppRuntime;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An ability message reaches the pages as the runtime's "message" event: to one slave's web view,
 * or to every web view.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBuilderTest {
    private final List<SwanAppEvent.Basic> events = new ArrayList<>();

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private JSONObject data(SwanAppEvent.Basic event) throws Exception {
        String script = event.getString(SwanAppRuntime.MESSAGE_SCRIPT);
        String prefix = SwanAppRuntime.MESSAGE_OBJECT + ".data=\"";
        return new JSONObject(Uri.decode(script.substring(prefix.length(), script.length() - 2)));
    }

    @Test
    public void abilityMessagesGoToOneSlaveOrToAll() throws Exception {
        SwanAppController.getRuntime().addEventListener(events::add);
        MessageBuilder.sendMessageToSlave("slave1", "cam1", "camera", "stop", new JSONObject().put("reason", "user"));
        MessageBuilder.broadcastMessage("slave1", "cam1", "camera", "start", null);

        assertEquals(2, events.size());
        SwanAppEvent.Basic toSlave = events.get(0);
        assertEquals("message", toSlave.eventName);
        assertEquals("slave1", toSlave.getString(SwanAppRuntime.MESSAGE_WEBVIEW_ID));
        JSONObject message = data(toSlave);
        assertEquals("abilityMessage", message.getString("type"));
        assertEquals("slave1", message.getString("slaveId"));
        JSONObject value = message.getJSONObject("value");
        assertEquals("camera", value.getString("type"));
        assertEquals("stop", value.getJSONObject("params").getString("action"));
        assertEquals("user", value.getJSONObject("params").getJSONObject("e").getString("reason"));

        assertNull(events.get(1).getString(SwanAppRuntime.MESSAGE_WEBVIEW_ID));
        assertEquals("start", data(events.get(1)).getJSONObject("value").getJSONObject("params").getString("action"));
    }
}
