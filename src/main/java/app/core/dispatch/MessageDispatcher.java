/*
 * Turns host UI events into process messages. Each method wraps its payload in an EventMessage
 * with a fixed message code and sends it through the shared EventDispatcher. The five targeted
 * methods differ only in that code, and each addresses one component with the flag set. release
 * and handleIntent send to every target instead.
 */
package app.core.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import app.swan.host.ui.EventBridge;
import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import annotations.NonNull2;

@AutoRegister
@HostScope
public class MessageDispatcher implements EventBridge {


    @Override
    public void release() {
        // The message is built from a pooled message that carries only the code and no payload,
        // then sent to all targets.
        final EventMessage message = new EventMessage(EventDispatcher.obtainMessage(102));
        EventDispatcher.getInstance().send(message.toAllTargets());
    }

    @Override
    public void postEvent(Object eventData, String componentId) {
        // The one-element target array limits delivery to componentId; the code alone tells
        // receivers which of the five calls sent it.
        final EventMessage message = new EventMessage(115, eventData);
        EventDispatcher.getInstance().send(message.setTargets(new String[]{componentId}).setFlag(true));
    }

    @Override
    public void notifyEvent(Object eventData, String componentId) {
        final EventMessage message = new EventMessage(135, eventData);
        EventDispatcher.getInstance().send(message.setTargets(new String[]{componentId}).setFlag(true));
    }

    @Override
    public void publishEvent(Object eventData, String componentId) {
        final EventMessage message = new EventMessage(136, eventData);
        EventDispatcher.getInstance().send(message.setTargets(new String[]{componentId}).setFlag(true));
    }

    @Override
    public void broadcastEvent(Object eventData, String componentId) {
        final EventMessage message = new EventMessage(119, eventData);
        EventDispatcher.getInstance().send(message.setTargets(new String[]{componentId}).setFlag(true));
    }

    @Override
    public void dispatchEvent(Object eventData, String componentId) {
        final EventMessage message = new EventMessage(139, eventData);
        EventDispatcher.getInstance().send(message.setTargets(new String[]{componentId}).setFlag(true));
    }

    @Override
    public void handleIntent(@NonNull @NonNull2 Intent intent) {
        // The intent is flattened to a URI string with toUri(0) so it can travel in a Bundle under
        // the "ai_apps_data" key. Message.obtain gets no handler and only carries the code and the
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString("ai_apps_data", intent.toUri(0));
        Message msg = Message.obtain(null, 116, bundle);
        EventDispatcher.getInstance().send(new EventMessage(msg).toAllTargets());
    }
}
