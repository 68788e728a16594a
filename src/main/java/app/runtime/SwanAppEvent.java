/*
 * An event is a name plus an optional Bundle of extras, with the bundle handling inherited from
 * AbstractBundleBuilder. The self type lets self() return the concrete subtype, and Basic is the
 * ready-made subtype that simply returns itself.
 */
package app.runtime;

import android.os.Bundle;
import android.text.TextUtils;

import app.bundle.codec.AbstractBundleBuilder;

/**
 * Event abstraction
 * 定义事件名称；创建和初始化用
 * 这里的SelfT理解为事件的类型
 */
public abstract class SwanAppEvent<SelfT extends SwanAppEvent<SelfT>> extends AbstractBundleBuilder<SelfT> implements EventNames {

    public String eventName;

    /**
     * 检查事件的名称是否与给定名称相同
     */
    public static boolean isSameName(SwanAppEvent event1, String event2) {
        // A null event never matches, and neither does a null name once the constructor has stored
        // "".
        return event1 != null && TextUtils.equals(event1.eventName, event2);
    }

    public SwanAppEvent(String eventName) {
        this(eventName, null);
    }

    public SwanAppEvent(String eventName, Bundle extra) {
        super(extra);

        // A null or empty name is stored as "", so a fresh event never holds a null name.
        this.eventName = TextUtils.isEmpty(eventName) ? "" : eventName;
    }

    /**
     * 检查事件的名称是否与给定名称相同
     */
    public boolean matchesName(String anotherEvent) {
        return isSameName(this, anotherEvent);
    }

    @Override
    public String toString() {
        return String.format("Event(%s) Ext => %s", eventName, super.toString());
    }

    /**
     * 定义默认的事件类型
     */
    public static final class Basic extends SwanAppEvent<Basic> {

        public Basic(String eventName) {
            super(eventName);
        }

        public Basic(String eventName, Bundle extra) {
            super(eventName, extra);
        }

        @Override
        public Basic self() {
            return this;
        }
    }
}
