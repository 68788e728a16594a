package app.swan.embed.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.service.lifecycle.LifecycleDispatcher;

/** Lifecycle events of a mini-app reach the callbacks registered for that app, by event name. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleDispatchTest {
    private final List<String> seen = new ArrayList<>();

    private LifecycleDispatcher callback(String tag) {
        return new LifecycleDispatcher() {
            @Override
            public void onAppExit(SwanAppLifecycleEvent event) {
                seen.add(tag + ":exit:" + event.appId);
            }

            @Override
            public void onNightModeChange(SwanAppLifecycleEvent event) {
                seen.add(tag + ":night:" + event.showCover);
            }
        };
    }

    @Test
    public void eventsGoToTheCallbacksOfTheirAppByName() {
        SwanAppLifecycleManager manager = LifecycleManagerProvider.getLifecycleManager();
        LifecycleDispatcher first = callback("a");
        manager.register("app1", first);
        manager.register("app1", first);
        manager.register("app2", callback("b"));

        SwanAppLifecycleEvent night = new SwanAppLifecycleEvent("app1", LifecycleDispatcher.EVENT_NIGHT_MODE_CHANGE);
        night.showCover = true;
        manager.dispatch(night);
        manager.dispatch(new SwanAppLifecycleEvent("app2", LifecycleDispatcher.EVENT_APP_EXIT));
        manager.dispatch(new SwanAppLifecycleEvent("app1", "onUnknown"));
        manager.dispatch(new SwanAppLifecycleEvent("app1", ""));

        assertEquals(List.of("a:night:true", "b:exit:app2"), seen);

        manager.unregister("app1", first);
        manager.dispatch(new SwanAppLifecycleEvent("app1", LifecycleDispatcher.EVENT_APP_EXIT));
        assertEquals(2, seen.size());
        assertFalse(manager.isRegistered());
    }
}
