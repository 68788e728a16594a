/*
 * Shared event channels held as interface constants. Session dispatches on the start and end
 * channels, and each sending Tracker listens on recordKey through its Callback2.
 */
package app.log2;

import app.logging.core.payload.KeyValue;
import app.logging.core.payload.RequestOptions;

public interface EventKeys {
    EventDispatcher<Session> sessionStartKey = EventDispatcher.create();
    EventDispatcher<Session> sessionEndKey = EventDispatcher.create();
    EventDispatcher<Lifecycle2.Record> lifecycleKey = EventDispatcher.create();
    EventDispatcher<Long> durationKey = EventDispatcher.create();
    EventDispatcher<Void> clearKey = EventDispatcher.create();
    EventDispatcher<RequestOptions> recordKey = EventDispatcher.create();
    EventDispatcher<KeyValue> uploadKey = EventDispatcher.create();
}
