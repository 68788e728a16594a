package app.core.platform.runtime.process.messaging;

import android.os.Message;

/**
 * A message between the parts of the mini-app host: a code, its data, and which components it is
 * for (none named: every component).
 */
public class EventMessage {
    public final int code;
    public final Object data;
    private String[] targets;
    private boolean sticky;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public EventMessage(Message message) {
        this(message.what, message.obj);
    }

    /**
     * @param targets ids of the components the message is for
     */
    public EventMessage setTargets(String[] targets) {
        this.targets = targets;
        return this;
    }

    /**
     * @param targets the processes the message is for
     */
    public EventMessage setTargets(com.baidu.swan.apps.process.SwanMsgTarget[] targets) {
        String[] ids = new String[targets.length];
        for (int i = 0; i < targets.length; i++) {
            ids[i] = targets[i] == null ? null : targets[i].id;
        }
        return setTargets(ids);
    }

    /**
     * @return ids of the components the message is for, null for every component
     */
    public String[] getTargets() {
        return targets;
    }

    public EventMessage toAllTargets() {
        this.targets = null;
        return this;
    }

    /**
     * @param sticky whether the message waits for a component that is not there yet
     */
    public EventMessage setFlag(boolean sticky) {
        this.sticky = sticky;
        return this;
    }

    public boolean isSticky() {
        return sticky;
    }

    public EventMessage build() {
        return this;
    }

    /**
     * @return whether the message is for the component of that id
     */
    public boolean isFor(String componentId) {
        if (targets == null) {
            return true;
        }
        for (String target : targets) {
            if (target != null && target.equals(componentId)) {
                return true;
            }
        }
        return false;
    }
}
