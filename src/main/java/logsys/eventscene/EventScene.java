/*
 * Holds the scene of one event as two public, mutable fields, the log type and a scene name, both
 * set by the constructor.
 */
package logsys.eventscene;

import androidx.annotation.NonNull;

import com.baidu.searchbox.logsystem.logsys.LogType;

/**
 * 描述一个事件当时的场景：记录了发生的事件类型以及场景名称
 */
public class EventScene {

    /**
     * 事件类型
     */
    @NonNull
    public LogType logType;
    /**
     * 场景名称
     */
    @NonNull
    public String name;

    public EventScene(@NonNull LogType logType, @NonNull String name) {
        this.logType = logType;
        this.name = name;
    }
}
