/*
 * Carries one integer event type over the event bus; AdPopController's StateCallback acts on SHOW,
 * HIDE, PAUSE, RESUME and DISMISS and ignores the other types.
 */
package ad.popup.view;

public class PopupEvent {

    public static final int EVENT_NONE = 0;
    public static final int EVENT_SHOW = 1;
    public static final int EVENT_HIDE = 2;
    public static final int EVENT_PAUSE = 3;
    public static final int EVENT_RESUME = 4;
    public static final int EVENT_DISMISS = 5;
    public static final int EVENT_RESET = 6;

    public int type;

    public PopupEvent(int type) {
        this.type = type;
    }

}
