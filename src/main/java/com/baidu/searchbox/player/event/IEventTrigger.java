/*
 * Single-method contract for objects that accept a non-null VideoEvent to fire.
 */
package com.baidu.searchbox.player.event;

import androidx.annotation.NonNull;

public interface IEventTrigger {
    /**
     * 触发一个事件
     *
     * @param videoEvent 事件源
     */
    void triggerEvent(@NonNull VideoEvent videoEvent);
}
