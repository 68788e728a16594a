package app.events.model;

/**
 * 卡顿发生前的一次页面事件：tag 是页面类名，message 是生命周期回调
 */
public class LooperEvent {
    public final String tag;
    public final String message;
    public final long time;

    public LooperEvent(String tag, String message, long time) {
        this.tag = tag;
        this.message = message;
        this.time = time;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
