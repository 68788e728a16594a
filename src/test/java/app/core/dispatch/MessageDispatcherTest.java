package app.core.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import app.core.service.runtime.locator.ServiceLocator;
import app.swan.host.ui.EventBridge;

/** The host's event bridge, as the registry hands it out, sends through the component message bus. */
@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    @Test
    public void eventsReachTheirComponentIntentsReachAllAndLateComponentsGetTheirEvent() {
        EventBridge bridge = ServiceLocator.getService(EventBridge.class);
        assertTrue(bridge instanceof MessageDispatcher);
        assertSame(bridge, ServiceLocator.getService(EventBridge.class));

        List<EventMessage> page = new ArrayList<>();
        List<EventMessage> other = new ArrayList<>();
        EventDispatcher.Listener pageListener = page::add;
        EventDispatcher.Listener otherListener = other::add;
        EventDispatcher.getInstance().addListener("page1", pageListener);
        EventDispatcher.getInstance().addListener("page2", otherListener);
        try {
            bridge.postEvent("payload", "page1");
            assertEquals(1, page.size());
            assertEquals(115, page.get(0).code);
            assertEquals("payload", page.get(0).data);
            assertTrue(other.isEmpty());

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidubaike://swan/app1"));
            bridge.handleIntent(intent);
            assertEquals(116, page.get(1).code);
            assertEquals(116, other.get(0).code);
            assertEquals(intent.toUri(0), ((Bundle) other.get(0).data).getString("ai_apps_data"));

            bridge.notifyEvent("late", "page3");
            List<EventMessage> late = new ArrayList<>();
            EventDispatcher.Listener lateListener = late::add;
            EventDispatcher.getInstance().addListener("page3", lateListener);
            EventDispatcher.getInstance().removeListener(lateListener);
            assertEquals(1, late.size());
            assertEquals(135, late.get(0).code);
            assertEquals(2, page.size());
        } finally {
            EventDispatcher.getInstance().removeListener(pageListener);
            EventDispatcher.getInstance().removeListener(otherListener);
        }
    }

    @Test
    public void aStickyMessageForTwoComponentsWaitsForTheOneNotListening() {
        List<EventMessage> first = new ArrayList<>();
        List<EventMessage> second = new ArrayList<>();
        EventDispatcher.Listener firstListener = first::add;
        EventDispatcher.Listener secondListener = second::add;
        EventDispatcher.getInstance().addListener("page4", firstListener);
        try {
            EventDispatcher.getInstance().send(new EventMessage(115, "both").setTargets(new String[]{"page4", "page5"}).setFlag(true));
            EventDispatcher.getInstance().addListener("page5", secondListener);
            assertEquals("both", first.get(0).data);
            assertEquals(1, second.size());
            assertEquals("both", second.get(0).data);
        } finally {
            EventDispatcher.getInstance().removeListener(firstListener);
            EventDispatcher.getInstance().removeListener(secondListener);
        }
    }
}
