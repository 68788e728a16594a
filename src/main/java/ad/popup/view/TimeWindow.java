/*
 * Plain holder pairing a kind constant (none, once or repeat) with start and end values; nothing
 * checks that start comes before end.
 */
package ad.popup.view;

public class TimeWindow {

    public static final int KIND_NONE = 0;
    public static final int KIND_ONCE = 1;
    public static final int KIND_REPEAT = 2;

    public int kind;
    public long startMillis;
    public long endMillis;

    public TimeWindow(int kind, long startMillis, long endMillis) {
        this.kind = kind;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

}
