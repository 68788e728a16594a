/*
 * Receives ItemQuery events; the nested DefaultEventListener ignores every event and works as a
 * no-op.
 */
package app.host.api;

import app.scheme.ItemQuery;

public interface EventListener2 {
    void onEvent(ItemQuery itemQuery);

    class DefaultEventListener implements EventListener2 {
        @Override
        public void onEvent(ItemQuery itemQuery) {

        }
    }
}
