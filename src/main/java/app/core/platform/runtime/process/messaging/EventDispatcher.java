package app.core.platform.runtime.process.messaging;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Carries {@link EventMessage}s to the components of the mini-app host that listen, each under
 * its component id. A sticky message for a component that is not listening yet waits for it.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();
    private final List<EventMessage> pending = new ArrayList<>();

    /**
     * A component that takes messages.
     */
    public interface Listener {
        void onMessage(EventMessage message);
    }

    private static final class Receiver {
        final String componentId;
        final Listener listener;

        Receiver(String componentId, Listener listener) {
            this.componentId = componentId;
            this.listener = listener;
        }
    }

    /** The listener that the page opened last for a choice (an address) reports to. */
    private volatile app.core.action.listener.ActionListener callback;

    private EventDispatcher() {
    }

    public void setCallback(app.core.action.listener.ActionListener callback) {
        this.callback = callback;
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public static Message obtainMessage(int code) {
        return Message.obtain(null, code);
    }

    public void addListener(String componentId, Listener listener) {
        List<EventMessage> waiting = new ArrayList<>();
        synchronized (pending) {
            receivers.add(new Receiver(componentId, listener));
            for (EventMessage message : new ArrayList<>(pending)) {
                if (message.isFor(componentId)) {
                    waiting.add(message);
                    pending.remove(message);
                }
            }
        }
        for (EventMessage message : waiting) {
            listener.onMessage(message);
        }
    }

    public void removeListener(Listener listener) {
        for (Receiver receiver : receivers) {
            if (receiver.listener == listener) {
                receivers.remove(receiver);
            }
        }
    }

    /**
     * Hands the message to every listening component it is for. A sticky message that names
     * several components is sent to each on its own, so each one not listening yet keeps it.
     */
    public void send(EventMessage message) {
        String[] targets = message.getTargets();
        if (message.isSticky() && targets != null && targets.length > 1) {
            for (String target : targets) {
                if (target != null) {
                    send(new EventMessage(message.code, message.data).setTargets(new String[]{target}).setFlag(true));
                }
            }
            return;
        }
        boolean delivered = false;
        for (Receiver receiver : receivers) {
            if (message.isFor(receiver.componentId)) {
                receiver.listener.onMessage(message);
                delivered = true;
            }
        }
        if (!delivered && message.isSticky()) {
            List<Receiver> late = new ArrayList<>();
            synchronized (pending) {
                for (Receiver receiver : receivers) {
                    if (message.isFor(receiver.componentId)) {
                        late.add(receiver);
                    }
                }
                if (late.isEmpty()) {
                    pending.add(message);
                }
            }
            for (Receiver receiver : late) {
                receiver.listener.onMessage(message);
            }
        }
    }

    public void dispatch(EventMessage message) {
        send(message);
    }
}
