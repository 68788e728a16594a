package app.dialog;

/**
 * Posted on the event bus when a swan dialog shows ("show") or goes ("hide").
 */
public class DialogEvent {
    public final String action;

    public DialogEvent(String action) {
        this.action = action;
    }
}
