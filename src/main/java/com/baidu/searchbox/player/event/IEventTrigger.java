package com.baidu.searchbox.player.event;

import c.b.g0;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface IEventTrigger {
    /**
     * 触发一个事件
     *
     * @param videoEvent 事件源
     */
    void triggerEvent(@g0 VideoEvent videoEvent);
}
