package com.baidu.swan.apps.process;

/**
 * Where a message between the host and its mini-app processes goes: the component id of a process
 * slot, as the message dispatcher routes by it.
 */
public final class SwanMsgTarget {
    public final String id;

    public SwanMsgTarget(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
